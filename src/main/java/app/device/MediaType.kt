/*
 * Lists three media kinds: image, video and audio.
 */
package app.device

enum class MediaType {
    TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO
}
