/*
 * An immutable pair of an ID string and a scope constant, as AppSetCallback builds it.
 */
package appset;

/**
 * An app set ID and its scope.
 */
public final class AppSetIdInfo {
    public static final int SCOPE_APP = 1;
    public static final int SCOPE_DEVELOPER = 2;

    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
