package app.constants;

public class AppKeys {

    public static String messageBody = "";
    public static String messageTitle = "";
    public static String messageLink = "";
}
