/*
 * Holds a typed reference to each of the 17 views of the activity_profile_edit layout that has an
 * id listed here. inflate inflates the layout and passes its root to bind. bind looks up each id
 * in turn and hands the views to a private constructor that only stores them. The first id not
 * found ends the lookups with a NullPointerException naming it, so a binding always has every
 * field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garranor.dslrcamera.R;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import views.LayerImageView;

/** View binding for res/layout/activity_profile_edit.xml, written as view binding generates it. */
public final class ActivityProfileEditBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button btnBackground;

  @NonNull
  public final Button btnBlur;

  @NonNull
  public final Button btnBorder;

  @NonNull
  public final Button btnFilters;

  @NonNull
  public final Button btnFrame;

  @NonNull
  public final Button btnNeonArts;

  @NonNull
  public final FrameLayout canvasLayout;

  /**
   * A GPUImageView from the GPUImage library. Like every other field, it is only stored here.
   */
  @NonNull
  public final GPUImageView gpuImageView;

  /**
   * imageBackground, imageFrame, imageNeon and imageTouch all share the LayerImageView type. The
   * constructor tells them apart only by argument position.
   */
  @NonNull
  public final LayerImageView imageBackground;

  @NonNull
  public final LayerImageView imageFrame;

  @NonNull
  public final LayerImageView imageNeon;

  @NonNull
  public final LayerImageView imageTouch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final Button saveButton;

  /**
   * Private; only bind calls this, and only after all 17 lookups succeed. bind must keep the
   * argument order, because a swap between same-typed views would still compile.
   */
  private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull Button backButton,
      @NonNull Button btnBackground,
      @NonNull Button btnBlur,
      @NonNull Button btnBorder,
      @NonNull Button btnFilters,
      @NonNull Button btnFrame,
      @NonNull Button btnNeonArts,
      @NonNull FrameLayout canvasLayout,
      @NonNull GPUImageView gpuImageView,
      @NonNull LayerImageView imageBackground,
      @NonNull LayerImageView imageFrame,
      @NonNull LayerImageView imageNeon,
      @NonNull LayerImageView imageTouch,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rootContainer,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.btnBackground = btnBackground;
    this.btnBlur = btnBlur;
    this.btnBorder = btnBorder;
    this.btnFilters = btnFilters;
    this.btnFrame = btnFrame;
    this.btnNeonArts = btnNeonArts;
    this.canvasLayout = canvasLayout;
    this.gpuImageView = gpuImageView;
    this.imageBackground = imageBackground;
    this.imageFrame = imageFrame;
    this.imageNeon = imageNeon;
    this.imageTouch = imageTouch;
    this.progressBar = progressBar;
    this.rootContainer = rootContainer;
    this.saveButton = saveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attach stays false so that inflate returns the layout
    // root that bind needs. The root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so the throw after the block can name the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. The return at its end runs only when
    // every view was found.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnBackground;
      Button btnBackground = rootView.findViewById(id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btnBlur;
      Button btnBlur = rootView.findViewById(id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btnBorder;
      Button btnBorder = rootView.findViewById(id);
      if (btnBorder == null) {
        break missingId;
      }

      id = R.id.btnFilters;
      Button btnFilters = rootView.findViewById(id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.btnFrame;
      Button btnFrame = rootView.findViewById(id);
      if (btnFrame == null) {
        break missingId;
      }

      id = R.id.btnNeonArts;
      Button btnNeonArts = rootView.findViewById(id);
      if (btnNeonArts == null) {
        break missingId;
      }

      id = R.id.canvasLayout;
      FrameLayout canvasLayout = rootView.findViewById(id);
      if (canvasLayout == null) {
        break missingId;
      }

      id = R.id.gpuImageView;
      // The assignment casts the generic lookup. A view with this id but of another type throws a
      // ClassCastException here rather than being reported as missing.
      GPUImageView gpuImageView = rootView.findViewById(id);
      if (gpuImageView == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      LayerImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      LayerImageView imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.imageNeon;
      LayerImageView imageNeon = rootView.findViewById(id);
      if (imageNeon == null) {
        break missingId;
      }

      id = R.id.imageTouch;
      LayerImageView imageTouch = rootView.findViewById(id);
      if (imageTouch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The id resource is root_container while the field is rootContainer, so a missing view is
      // reported as ":id/root_container".
      id = R.id.root_container;
      FrameLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException even after all lookups succeed.
      return new ActivityProfileEditBinding((LinearLayout) rootView, adContainer, backButton, btnBackground, btnBlur, btnBorder, btnFilters, btnFrame, btnNeonArts, canvasLayout, gpuImageView, imageBackground, imageFrame, imageNeon, imageTouch, progressBar, rootContainer, saveButton);
    }
    // getResourceName returns the package:id/entry form of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
