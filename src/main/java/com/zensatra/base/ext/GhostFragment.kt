package com.zensatra.base.ext

import androidx.fragment.app.Fragment

/**
 * 不可见的 Fragment，收到结果后由 ActivityResultCallback 移除
 */
class GhostFragment : Fragment()
