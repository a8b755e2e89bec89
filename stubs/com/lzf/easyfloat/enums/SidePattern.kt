// Stand-in for EasyFloat 2.0.4's com.lzf.easyfloat.enums.SidePattern: DEFAULT = dragged freely,
// RESULT_HORIZONTAL = snaps to the nearer side edge after a drag.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
