/*
 * Checks two parts of the motion package. The first test walks from a BackwardsCompatNode through
 * its coordinator to a LayoutNode, using the accessor's reflected fields. It then sets a modifier
 * through the reflected method and reads it back from the reflected field. The second test links
 * two ObserverSource instances to each other and to one TargetHolder. It feeds them differing
 * touch events and checks that only a Main-pass disagreement writes to the target.
 */
package app.motion;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import androidx.compose.ui.node.BackwardsCompatNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import input.TouchChange;
import input.TouchEvent;
import input.TouchPass;
import target.TargetHolder;

/** A node's modifier found and set by reflection; paired touch sources report to a target. */
@RunWith(RobolectricTestRunner.class)
public class ModifierAndTouchPairTest {
    @Test
    public void accessorReachesLayoutNodeModifierThroughCoordinator() throws Exception {
        ModifierFieldAccessor accessor = ReflectionHolder.accessor;
        assertNotNull(accessor);
        // The node graph built below matches the chain read in mode 1: node, then coordinator,
        // then layout node.
        assertEquals(1, accessor.mode);
        BackwardsCompatNode node = new BackwardsCompatNode();
        // Both links are filled in by hand because the reflective read two steps on follows
        // exactly this chain and would fail on a missing coordinator or layout node.
        node.coordinator = new NodeCoordinator();
        node.coordinator.layoutNode = new LayoutNode();
        LayoutNode layoutNode = (LayoutNode) accessor.layoutNodeField.get(accessor.providerOrCoordinatorField.get(node));
        y0.Modifier modifier = new y0.Modifier() {};
        accessor.setModifierMethod.invoke(layoutNode, modifier);
        assertSame(modifier, accessor.modifierField.get(layoutNode));
        assertNull(accessor.ownerField.get(layoutNode));
    }

    @Test
    public void pairedSourcesWriteIndexAndValueOnMainPassDisagreement() {
        TargetHolder target = new TargetHolder();
        ObserverSource left = new ObserverSource(target, "left", 1, 10);
        ObserverSource right = new ObserverSource(target, "right", 2, 20);
        // Each source points at the other, so either one can compare its event with its partner's.
        left.pairedObserver = right;
        right.pairedObserver = left;
        // The two events differ in length and in their second change, so the sources disagree.
        TouchEvent down = new TouchEvent(Arrays.asList(new TouchChange(true)));
        TouchEvent up = new TouchEvent(Arrays.asList(new TouchChange(true), new TouchChange(false)));
        // The right source sees its event first and the left second. The result carries the left
        // source's index 1 and value 10, and the right's ready field ends up empty.
        right.getTouchFilter().onEvent(up, TouchPass.Main);
        left.getTouchFilter().onEvent(down, TouchPass.Main);
        assertEquals(1, target.index);
        assertEquals(Integer.valueOf(10), target.value);
        assertNull(right.ready);
        // Disagreement outside the Main pass leaves the target as it was.
        left.getTouchFilter().onEvent(down, TouchPass.Initial);
        right.getTouchFilter().onEvent(up, TouchPass.Initial);
        // The index still holds the 1 written during the Main pass.
        assertEquals(1, target.index);
    }
}
