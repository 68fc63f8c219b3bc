/*
 * Holds one public, non-final static int resource id that any code may reassign.
 */
package app.di2;

public abstract class ExtraResourceIds {
    public static int appResourceId = 2131623938;
}
