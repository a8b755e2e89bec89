package cast;

/** The device controller listener that posts the connection tasks (ApplicationStatusTask, ...). */
public interface ConnectionListener {
}
