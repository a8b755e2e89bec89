package entity

/**
 * 断点续传时请求上带的已下载字节数
 */
class ResumeOffsetTag(val offset: Long)
