/*
 * Static notification body, title and link strings that any code may reassign.
 */
package app.constants;

public class AppKeys {

    public static String notificationBody = "";
    public static String notificationTitle = "";
    public static String notificationLink = "";
}
