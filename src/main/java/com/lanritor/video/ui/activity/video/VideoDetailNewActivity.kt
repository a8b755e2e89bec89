package com.lanritor.video.ui.activity.video

class VideoDetailNewActivity

{

    /** 切换解析源点击监听 */
    inner class ParseSourceClickListener : Function1<Int, Unit> {

        /**
         * 选择解析源
         *
         * @param index Int
         */
        private fun selectParseSource(index: Int) {
            // Tapping the source that is already selected returns early, so playback is not reset.
            if (parseSources[index].sel == true) {
                return
            }
            launchCoroutine {
                parseSourcePop!!.selectItem(index)
                videoInfo.parseSourceKey = parseSources[index].parseKey
                // Position resets to 0 before loadPlayUrl, so the newly chosen source plays from
                // the start.
                updatePlayPosition(0L)
                loadPlayUrl()
            }
        }

        override fun invoke(p1: Int) {
            selectParseSource(p1)
        }

    }





}
