/*
 * Turns a menu XML resource into a list of SnappBottomNavigationItem tabs. The constructor opens
 * the resource's XmlResourceParser, and parseTabs walks it once, building a tab through createTab
 * for each item start tag. It then closes the parser and keeps the list in tabs. Later calls
 * return that same list, so the parser is read at most once per instance.
 */
package cab.snapp.snappuikit.snappBottomNavigation;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.CheckResult;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.XmlRes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.SnappBottomNavigationItem;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * SnappUiKit class that parses BottomNavigationView menu xml to desired tabs.
 */
public final class TabParser {
    /**
     * Context.
     */
    @NonNull
    public final Context context;
    /**
     * Resource parser.
     */
    @NonNull
    public final XmlResourceParser xmlParser;
    /**
     * Parsed tabs.
     */
    @Nullable
    public ArrayList<SnappBottomNavigationItem> tabs = null;

    /**
     * Ctor. Opens the given xml resource as {@link XmlResourceParser}.
     *
     * @param context      valid context.
     * @param xmlResources xml resource.
     */
    public TabParser(@NonNull final Context context, @XmlRes final int xmlResources) {
        this.context = context;
        // The parser is opened here but only consumed and closed by parseTabs.
        xmlParser = context.getResources().getXml(xmlResources);
    }

    /**
     * Create a tab from current attributes.
     *
     * @param parser current parser.
     * @param index  current index.
     * @return a parsed tab.
     */
    @NonNull
    public final SnappBottomNavigationItem createTab(@NonNull final XmlResourceParser parser,
                                                     @IntRange(from = 0) final int index) {
        final SnappBottomNavigationItem tab = new SnappBottomNavigationItem(context);
        // The index is the tab's position among item tags, supplied by parseTabs.
        tab.setIndexInContainer(index);

        final int count = parser.getAttributeCount();
        for (int i = 0; i < count; ++i) {
            final String attr = parser.getAttributeName(i);
            // getAttributeName gives the local name, so android:id is matched as "id".
            switch (attr) {
                case "id":
                    tab.setId(parser.getIdAttributeResourceValue(i));
                    break;

                case "icon":
                    // 0 is the fallback when the attribute is not a resource reference.
                    tab.setIconResId(parser.getAttributeResourceValue(i, 0));
                    break;

                case "title":
                    final int titleId = parser.getAttributeResourceValue(i, 0);
                    // Example: title="@string/home" yields a non-zero id resolved through
                    // getString, while title="Home" yields 0 and keeps the literal "Home".
                    tab.setTitle(titleId == 0 ? parser.getAttributeValue(i) : context.getString(titleId));
                    break;

                default:
                    // other attributes are ignored.
            }
        }

        return tab;
    }

    @CheckResult
    @NonNull
    public List<SnappBottomNavigationItem> parseTabs() {
        final XmlResourceParser parser = xmlParser;
        if (tabs == null) {
            // A capacity of 5 is only a sizing hint; the list grows for larger menus.
            tabs = new ArrayList<>(5);

            try {
                for (int action; (action = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                    // Only start tags named item become tabs; every other event and tag is
                    // skipped.
                    if (action == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        // tabs.size() before the add gives 0 for the first item, 1 for the second,
                        // and so on.
                        final SnappBottomNavigationItem tab = createTab(parser, tabs.size());
                        tabs.add(tab);
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                throw new TabParserException();
            } finally {
                // Closing in finally releases the parser whether the loop ends normally or throws.
                parser.close();
            }
        }

        return tabs;
    }

    /**
     * Thrown when the tabs xml can't be parsed.
     */
    public static class TabParserException extends RuntimeException {
    }
}
