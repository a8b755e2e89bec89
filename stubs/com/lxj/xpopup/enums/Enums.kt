// Stand-in for XPopup 2.x enums (com.lxj.xpopup.enums).
package com.lxj.xpopup.enums

enum class PopupPosition { Left, Right }

enum class PopupAnimation { NoAnimation }
