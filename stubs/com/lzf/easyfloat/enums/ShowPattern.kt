// Stand-in for EasyFloat 2.0.4's com.lzf.easyfloat.enums.ShowPattern (the value the app uses).
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ALL_TIME
}
