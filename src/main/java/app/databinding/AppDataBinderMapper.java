/*
 * Resolves an inflated root view to its binding class. A layout resource id is first turned into a
 * small local number through LAYOUT_ID_LOOKUP. The switch on that number then checks the root
 * view's tag string, and the matching binding is built from the component and the view.
 * getLayoutId runs the same mapping in reverse, from tag string to layout id, and
 * convertBrIdToString answers only id 0. The lookup table is filled once in the static block
 * before any method runs and is only read afterward.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityColorscreenBindingImpl;
import app.databinding2.ActivityDiscoBallBindingImpl;
import app.databinding2.ActivityFlashlightBindingImpl;
import app.databinding2.ActivityMainBindingImpl;
import app.databinding2.ActivityNotificationAppsBindingImpl;
import app.databinding2.AppItemBinding;
import app.databinding2.PermissionBinding;
import app.databinding2.SettingsBinding;
import app.databinding2.SirenBinding;
import app.databinding2.SplashBinding;
import app.databinding2.ToolbarTitleBinding;

import com.galnovo.newcolorephonescreen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout served here must appear in three places that stay in step: LAYOUT_ID_LOOKUP, a
 * getDataBinder case with its tag string, and a getLayoutId case.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Values 1 to 11 are the case labels in getDataBinder. A new layout needs both an entry here
   * and a matching case, or getDataBinder returns null for it. The capacity 11 equals the entry count.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    LAYOUT_ID_LOOKUP.put(R.layout.activity_colorscreen, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_disco_ball, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_flashlight, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_apps, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_siren, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_settings, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.apps_item, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds a single mapper, the base adapters mapper from the data binding library, and
    // its capacity of 1 matches that count.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. A layout id outside the table therefore
    // yields 0, fails the next test and ends at return null. For example, R.layout.activity_siren
    // yields 7.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. A known layout whose root has no tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one tag string, the layout name followed by _0, and throws
      // IllegalArgumentException for any other tag, so a view from a different layout never gets
      // this class. Trace: id 7 with tag layout/activity_siren_0 gives new SirenBinding.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_colorscreen_0".equals(tag)) {
            return new ActivityColorscreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_colorscreen is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_disco_ball_0".equals(tag)) {
            return new ActivityDiscoBallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_disco_ball is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_flashlight_0".equals(tag)) {
            return new ActivityFlashlightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_notification_apps_0".equals(tag)) {
            return new ActivityNotificationAppsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_apps is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_permission_0".equals(tag)) {
            // Cases 6 to 11 build classes without the Impl suffix. The class built in each case
            // must agree with the tag checked just above it.
            return new PermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_siren_0".equals(tag)) {
            return new SirenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_siren is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_splash_settings_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_settings is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/apps_item_0".equals(tag)) {
            return new AppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for apps_item is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/toolbar_layout_0".equals(tag)) {
            return new ToolbarTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in the table, or for a table number that has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. For every layout the method ends at return null, except that a
      // known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to the layout id; any other tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag throws NullPointerException, because a switch on a String dereferences it.
    switch(tag) {
      case "layout/activity_colorscreen_0": return R.layout.activity_colorscreen;
      case "layout/activity_disco_ball_0": return R.layout.activity_disco_ball;
      case "layout/activity_flashlight_0": return R.layout.activity_flashlight;
      case "layout/activity_main_0": return R.layout.activity_main;
      case "layout/activity_notification_apps_0": return R.layout.activity_notification_apps;
      case "layout/activity_permission_0": return R.layout.activity_permission;
      case "layout/activity_siren_0": return R.layout.activity_siren;
      case "layout/activity_splash_0": return R.layout.activity_splash;
      case "layout/activity_splash_settings_0": return R.layout.activity_splash_settings;
      case "layout/apps_item_0": return R.layout.apps_item;
      case "layout/toolbar_layout_0": return R.layout.toolbar_layout;
      default: return 0;
    }
  }

  /**
   * These layouts have no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
