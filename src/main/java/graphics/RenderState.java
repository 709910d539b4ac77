package graphics;

/**
 * State of one render pass.
 */
public class RenderState {
}
