/*
 * Holds a NotificationActionsInterface in a public field that others assign; the getter returns it
 * as is, null until set.
 */
package app.cast.media;

public abstract class NotificationActionsHolder {
  public NotificationActionsInterface actionsProvider;

  public final NotificationActionsInterface getActionsProvider() {
    return actionsProvider;
  }
}
