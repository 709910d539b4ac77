// Stand-in for the Compose runtime composition: the reads it recorded and its content.
package m0;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class v_2 {
    public final List<Object> reads = new ArrayList<>();
    public Function2<?, ?, ?> content;

    /** Records a read of value. */
    public void z(Object value) {
        reads.add(value);
    }

    /** Sets the content. */
    public void d(Function2<?, ?, ?> content) {
        this.content = content;
    }
}
