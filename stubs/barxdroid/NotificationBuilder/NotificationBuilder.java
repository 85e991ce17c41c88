// Stands in for the NotificationBuilder B4A library: the app only declares one (srvaudio), and calls none of its members.
package barxdroid.NotificationBuilder;

public class NotificationBuilder {
}
