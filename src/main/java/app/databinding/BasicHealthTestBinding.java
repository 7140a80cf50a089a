/*
 * Binds two layouts, a health-test screen (type 2) and an exercise list header (type 4), into one
 * shared set of slots, with bindingType deciding how getRoot casts the root. Each factory inflates
 * its layout, looks up the required children in order and throws NullPointerException naming the
 * first missing id. The header's getters then read the slots under that layout's names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;
import androidx.viewbinding.ViewBindings;

public final class BasicHealthTestBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int bindingType;

  public final ViewGroup rootView;

  public final TextView tvHealthTestNotData;

  public final View contentLayout;

  public final View header_assistant;

  public final View tvHealthTestTitle;

  /**
   * Takes TextViews for the content and header slots; neither factory here calls it, as both use
   * the LinearLayout constructor.
   */
  public BasicHealthTestBinding(ViewGroup rootView, TextView tvHealthTestNotData,
      TextView contentLayout, TextView header_assistant, View tvHealthTestTitle, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.contentLayout = contentLayout;
    this.header_assistant = header_assistant;
    this.tvHealthTestTitle = tvHealthTestTitle;
  }

  /**
   * Used by both factories. Type 2 passes its root again as the content. Type 4 passes the workout
   * image as content, the toolbar as the header and the objective text in the not-data slot.
   */
  public BasicHealthTestBinding(LinearLayout rootView, View contentLayout,
      FrameLayout headerAssistant, TextView tvHealthTestNotData, TextView tvHealthTestTitle,
      int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header_assistant = headerAssistant;
    this.tvHealthTestNotData = tvHealthTestNotData;
    this.tvHealthTestTitle = tvHealthTestTitle;
  }

  @Override
  public View getRoot() {
    // Types 0 and 1 cast rootView straight to CoordinatorLayout and ConstraintLayout. Every other
    // type, including 2 and 4, goes through getRootLayout and so needs a LinearLayout root.
    switch (bindingType) {
      case 0:
        return (CoordinatorLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return getRootLayout();
      case 3:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public LinearLayout getRootLayout() {
    switch (bindingType) {
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public static BasicHealthTestBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.content_basic_health_test, parent, false);
    // The cast comes before any lookup, so a root of another class fails with ClassCastException
    // rather than the missing-view error.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    // Each failed lookup leaves the block with id still set to that view's id, so the message
    // names the first of the three that is absent.
    missingId: {
      id = R.id.header_assistant;
      HeaderAssistant headerAssistant = ViewBindings.findChildViewById(rootView, id);
      if (headerAssistant == null) {
        break missingId;
      }
      id = R.id.tv_health_test_not_data;
      TextView tvHealthTestNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTestNotData == null) {
        break missingId;
      }
      id = R.id.tv_health_test_title;
      TextView tvHealthTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTestTitle == null) {
        break missingId;
      }
      return new BasicHealthTestBinding(layout, layout, headerAssistant, tvHealthTestNotData,
          tvHealthTestTitle, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Type 4 (the exercise list header) under the names its holder uses.
  public View getToolbar() {
    // For type 2 this slot holds the header assistant, so the toolbar name only fits type 4.
    return header_assistant;
  }

  public View getTvWorkoutTitle() {
    return tvHealthTestTitle;
  }

  public View getImageWorkout() {
    return contentLayout;
  }

  public static BasicHealthTestBinding inflateExerciseListHeader(LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.content_exercise_list_header, parent, false);
    int id;
    missingId: {
      id = R.id.image_workout;
      AppCompatImageView imageWorkout = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkout == null) {
        break missingId;
      }
      id = R.id.toolbar_component;
      ToolbarComponent toolbarComponent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComponent == null) {
        break missingId;
      }
      id = R.id.tv_workout_objective;
      TextView tvWorkoutObjective = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutObjective == null) {
        break missingId;
      }
      id = R.id.tv_workout_title;
      TextView tvWorkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkoutTitle == null) {
        break missingId;
      }
      // The objective text has no getter of its own; it is reachable only as the
      // tvHealthTestNotData field.
      return new BasicHealthTestBinding((LinearLayout) rootView, imageWorkout, toolbarComponent,
          tvWorkoutObjective, tvWorkoutTitle, 4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
