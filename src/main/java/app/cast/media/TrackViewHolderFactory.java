package app.cast.media;

/** Marker type of TrackViewHolder's last constructor argument; callers pass null. */
public final class TrackViewHolderFactory {
}
