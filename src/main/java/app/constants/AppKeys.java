package app.constants;

public class AppKeys {

    public static String userPath = "";
    public static String coinsPath = "";
    public static String lifeTimePath = "";
}
