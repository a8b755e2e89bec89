/*
 * Extension properties that give fields of two generated view bindings alternate names. Each
 * getter only returns the binding's field, so both names reach the same view instance with no
 * extra lookup or state.
 */
package com.lanritor.video.databinding

// The detail screen and its line layout read these views under other names than the bindings give them.
val LayoutPlaylineBinding.lineNameText get() = tvLineName
/**
 * If a view is renamed in the layout, only the right-hand side here changes, and callers keep the
 * names they use.
 */
val LayoutPlaylineBinding.sortText get() = tvSort
val LayoutPlaylineBinding.sortIcon get() = ivSort
/**
 * Each cd name maps to the binding's matching Card field, one getter per card.
 */
val ActivityVideoDetailNewBinding.cdCastScreen get() = castScreenCard
val ActivityVideoDetailNewBinding.cdCollect get() = collectCard
val ActivityVideoDetailNewBinding.cdDownload get() = downloadCard
val ActivityVideoDetailNewBinding.cdFloatVideo get() = floatVideoCard
val ActivityVideoDetailNewBinding.cdPip get() = pipCard
val ActivityVideoDetailNewBinding.cdShare get() = shareCard
val ActivityVideoDetailNewBinding.cdSpeed get() = speedCard
val ActivityVideoDetailNewBinding.cdWeb get() = webCard
/**
 * These are vals with a getter and no backing field, so nothing can be assigned through an alias.
 */
val ActivityVideoDetailNewBinding.commentList get() = rvComment
val ActivityVideoDetailNewBinding.ivCollect get() = collectImage
val ActivityVideoDetailNewBinding.ivCover get() = coverImage
val ActivityVideoDetailNewBinding.linePlayDynamicLayout get() = lineplayDynamicLayout
val ActivityVideoDetailNewBinding.llBlackList get() = blackListLayout
val ActivityVideoDetailNewBinding.llComment get() = commentLayout
val ActivityVideoDetailNewBinding.llHandoff get() = handoffLayout
val ActivityVideoDetailNewBinding.llKartun get() = kartunLayout
val ActivityVideoDetailNewBinding.llMosaic get() = mosaicLayout
val ActivityVideoDetailNewBinding.llPraise get() = praiseLayout
/**
 * Reading an alias before the binding is inflated is impossible, since each alias needs a binding
 * instance as its receiver.
 */
val ActivityVideoDetailNewBinding.mainScrollView get() = nsvMain
val ActivityVideoDetailNewBinding.sourceNameText get() = currentSourceNameText
val ActivityVideoDetailNewBinding.speedText get() = videoSpeedText
val ActivityVideoDetailNewBinding.tvCurrentUrl get() = currentUrlText
val ActivityVideoDetailNewBinding.tvFixComment get() = fixCommentText
val ActivityVideoDetailNewBinding.tvParseName get() = parseNameText
val ActivityVideoDetailNewBinding.tvSearchMoreSource get() = searchMoreSourceText
val ActivityVideoDetailNewBinding.tvShowCommentPop get() = showCommentPopText
