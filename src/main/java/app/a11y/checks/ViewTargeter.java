package app.a11y.checks;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import maps.MapProvider;
import view.snapshot.ViewGroupSnapshotBuilder;
import view.snapshot.ViewHandler;
import wireframe.WireframeNode;
import kotlin.jvm.internal.Intrinsics;

/**
 * The handler registry: every view handler, each registered for its widget class. A view is
 * described by the handler registered for the nearest class in its superclass chain, so the most
 * specific handler wins. Handlers whose class is not on the class path are left out.
 */
public class ViewTargeter {
    /** Fragment classes whose views are recorded as maps. */
    public static final List<MapProvider> mapProviders = new ArrayList<>(Arrays.asList(new MapProvider[]{new MapFragmentType()}));

    public final ArrayList<ViewHandler> handlers;
    /** Handler of each widget class. */
    public final HashMap<Class, ViewHandler> byClass = new HashMap<>();
    /** Handler found for each view class met so far. */
    public final HashMap<Class, ViewHandler> resolved = new HashMap<>();
    public final ExtractViewFunction extractViewFunction = new ExtractViewFunction(this);
    public final FragmentTypeFunction fragmentTypeFunction = new FragmentTypeFunction(this);

    public ViewTargeter() {
        this(defaultHandlers());
    }

    public ViewTargeter(List<ViewHandler> handlers) {
        this.handlers = new ArrayList<>(handlers);
        Iterator<ViewHandler> iterator = this.handlers.iterator();
        while (iterator.hasNext()) {
            if (HasNoClassFilter.INSTANCE.invoke(iterator.next())) {
                iterator.remove();
            }
        }
        for (ViewHandler handler : this.handlers) {
            register(handler);
        }
    }

    /**
     * Registers the handler for its class. Of two handlers for one class, the one whose type
     * extends the other's stays.
     */
    public void register(ViewHandler handler) {
        Class cls = handler.getViewClass();
        if (cls == null) {
            return;
        }
        ViewHandler existing = byClass.get(cls);
        if (existing == null || existing.getClass().isAssignableFrom(handler.getClass())) {
            byClass.put(cls, handler);
        }
        resolved.clear();
    }

    /** The handler for views of this class: the one registered for its nearest superclass. */
    public ViewHandler handlerFor(Class viewClass) {
        ViewHandler handler = resolved.get(viewClass);
        if (handler == null) {
            for (Class c = viewClass; c != null && handler == null; c = c.getSuperclass()) {
                handler = byClass.get(c);
            }
            if (handler == null) {
                handler = new ViewHandler();
            }
            resolved.put(viewClass, handler);
        }
        return handler;
    }

    /** Describes the view (and, for groups, its subtree) through its handler. */
    public WireframeNode extract(View view, Rect viewRect, Rect clipRect, float scaleX, float scaleY) {
        Intrinsics.checkNotNullParameter(view, "view");
        return handlerFor(view.getClass()).createNode(view, viewRect, clipRect, scaleX, scaleY, extractViewFunction, fragmentTypeFunction);
    }

    /** Describes a root view placed at its position on screen, clipped to itself, unscaled. */
    public WireframeNode snapshot(View root) {
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + root.getWidth(), location[1] + root.getHeight());
        return extract(root, rect, new Rect(rect), 1.0f, 1.0f);
    }

    /** One instance of every handler of the project. */
    public static List<ViewHandler> defaultHandlers() {
        return new ArrayList<>(Arrays.asList(new ViewHandler[]{
                new ViewHandler(), new ViewGroupSnapshotBuilder(),
                new AbsSeekBarType(), new ActionBarOverlayLayoutTarget(), new ActionMenuItemViewType(),
                new ActionMenuViewType(), new AlertDialogLayoutType(), new AndroidViewsHandlerTarget(),
                new AndroidViewHolderMapper(), new AppBarLayoutType(), new AppCompatButtonMapper(),
                new AppCompatCheckBoxType(), new AppCompatEditTextMapper(), new AppCompatImageButtonType(),
                new AppCompatImageViewType(), new AppCompatSeekBarType(), new AppCompatTextViewType(),
                new BarChartTarget(), new BarChartType(), new BarLineChartBaseType(), new ButtonBarLayoutType(),
                new ButtonBarLayoutType2(), new CardViewType(), new CheckableImageButtonTarget(), new CheckBoxMapper(),
                new CheckedTextViewType(), new CircleImageViewType(), new ComposeViewType(), new CompoundButtonType(),
                new ConstraintLayoutType(), new ContainerViewTypeBase(), new DayPickerViewPagerTarget(),
                new DecorViewType(), new DrawerLayoutType(), new EditTextType(), new FixedDrawerLayoutType(),
                new FlexboxLayoutType(), new FlowLayoutTarget(), new FragmentContainerViewType(),
                new HorizontalBarChartType(), new ImageButtonMapper(), new ImageViewType(), new LinearLayoutMapper(),
                new ProgressBarMapper(), new RadioButtonType(), new SwitchCompatMapper(), new ViewPagerType(),
                new MaterialButtonType(), new MaterialRadioButtonType(), new MaterialTextViewType(),
                new NavigationMenuItemViewType(), new NestedScrollViewType(), new PopupDecorViewTarget(),
                new PopupViewContainerTarget(), new RadialTimePickerType(), new RatingBarType(),
                new RecyclerViewDecorationDrawer(), new RelativeLayoutType(), new ScrimInsetsFrameTarget(),
                new ScrollViewType(), new SearchAutoCompleteTarget(), new SeekBarType(), new ShapeableImageViewType(),
                new SpaceTarget(), new SpinnerType(), new SwitchMaterialType(), new SwitchType(), new TabViewType(),
                new TableRowTarget(), new TextInputEditTextType(), new TextViewShape(), new TimePickerViewTarget(),
                new ToggleButtonType(), new ToolbarType(), new ViewFactoryHolderTarget(), new ViewPager2Type(),
                new WebViewShape()}));
    }
}
