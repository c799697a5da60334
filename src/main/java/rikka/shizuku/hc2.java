package rikka.shizuku;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's skin-change registry: themed widgets register while they are shown, and c() asks each
 * of them to recolour itself after the theme has changed.
 */
public class hc2 {
    private static final hc2 instance = new hc2();
    /**
     * Copy-on-write so a widget may unregister while c() walks the list.
     */
    private final List<a> widgets = new CopyOnWriteArrayList<>();

    /**
     * A widget that follows the theme.
     */
    public interface a {
        /**
         * Applies the current theme's colours.
         */
        void d();
    }

    public static hc2 a() {
        return instance;
    }

    public void b(a widget) {
        // A widget already present is ignored, so each widget recolours once per c().
        if (!widgets.contains(widget)) {
            widgets.add(widget);
        }
    }

    public void c() {
        // Walks a snapshot: widgets added or removed during the walk are not seen in this round.
        for (a widget : widgets) {
            widget.d();
        }
    }

    public void d(a widget) {
        widgets.remove(widget);
    }
}
