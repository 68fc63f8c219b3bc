package resources;

public abstract class ResourceIds {
    // Android resource id used by the app.
    public static int resourceId = 2131099776;
}
