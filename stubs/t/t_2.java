// Stand-in for the Compose animation enter/exit state (EnterExitState).
package t;

public enum t_2 {
    PreEnter,
    Visible,
    PostExit
}
