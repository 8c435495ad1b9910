/*
 * Holds a typed reference to each view of the activity_easy_cut layout that has an id listed here.
 * Callers use inflate, which inflates the layout and hands its root to bind. bind can also be
 * called on a view that is already inflated. It looks up each id in a fixed order and passes the
 * views to the private constructor, which only stores them. If any lookup fails, no binding is
 * made and a NullPointerException names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.garranor.dslrcamera.R;
import views.BrushView;
import views.ZoomImageView;

/** View binding for res/layout/activity_easy_cut.xml, written as view binding generates it. */
public final class ActivityEasyCutBinding {
  /**
   * The view that bind was called on, cast to LinearLayout. It is private and read only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BrushView brushView;

  @NonNull
  public final Button btnAuto;

  /**
   * btnAutoErase, btnErase, btnLasso, btnRestore and btnZoom are typed LinearLayout, unlike the
   * Button fields btnAuto, btnClose, btnDone, btnRedo, btnResetZoom and btnUndo. Code that casts
   * one of them to Button gets a ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAutoErase;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout btnErase;

  @NonNull
  public final LinearLayout btnLasso;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnResetZoom;

  @NonNull
  public final LinearLayout btnRestore;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final LinearLayout btnZoom;

  @NonNull
  public final ZoomImageView imageView;

  @NonNull
  public final ImageView ivAutoErase;

  @NonNull
  public final ImageView ivErase;

  @NonNull
  public final ImageView ivLasso;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout layoutBrush;

  @NonNull
  public final LinearLayout layoutThreshold;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding keeps these three SeekBars with whatever range and progress the layout gives them,
   * and it sets no listener on them.
   */
  @NonNull
  public final SeekBar seekBarBrushSize;

  @NonNull
  public final SeekBar seekBarOffset;

  @NonNull
  public final SeekBar seekBarThreshold;

  @NonNull
  public final TextView tvAutoErase;

  @NonNull
  public final TextView tvErase;

  @NonNull
  public final TextView tvLasso;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvZoom;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has succeeded;
   * no field is ever null. Several parameters share a type, so a swapped argument in bind would
   * still compile and silently bind the wrong view.
   */
  private ActivityEasyCutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull BrushView brushView,
      @NonNull Button btnAuto,
      @NonNull LinearLayout btnAutoErase,
      @NonNull Button btnClose,
      @NonNull Button btnDone,
      @NonNull LinearLayout btnErase,
      @NonNull LinearLayout btnLasso,
      @NonNull Button btnRedo,
      @NonNull Button btnResetZoom,
      @NonNull LinearLayout btnRestore,
      @NonNull Button btnUndo,
      @NonNull LinearLayout btnZoom,
      @NonNull ZoomImageView imageView,
      @NonNull ImageView ivAutoErase,
      @NonNull ImageView ivErase,
      @NonNull ImageView ivLasso,
      @NonNull ImageView ivRestore,
      @NonNull ImageView ivZoom,
      @NonNull LinearLayout layoutBrush,
      @NonNull LinearLayout layoutThreshold,
      @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBarBrushSize,
      @NonNull SeekBar seekBarOffset,
      @NonNull SeekBar seekBarThreshold,
      @NonNull TextView tvAutoErase,
      @NonNull TextView tvErase,
      @NonNull TextView tvLasso,
      @NonNull TextView tvRestore,
      @NonNull TextView tvZoom) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.brushView = brushView;
    this.btnAuto = btnAuto;
    this.btnAutoErase = btnAutoErase;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnErase = btnErase;
    this.btnLasso = btnLasso;
    this.btnRedo = btnRedo;
    this.btnResetZoom = btnResetZoom;
    this.btnRestore = btnRestore;
    this.btnUndo = btnUndo;
    this.btnZoom = btnZoom;
    this.imageView = imageView;
    this.ivAutoErase = ivAutoErase;
    this.ivErase = ivErase;
    this.ivLasso = ivLasso;
    this.ivRestore = ivRestore;
    this.ivZoom = ivZoom;
    this.layoutBrush = layoutBrush;
    this.layoutThreshold = layoutThreshold;
    this.progressBar = progressBar;
    this.seekBarBrushSize = seekBarBrushSize;
    this.seekBarOffset = seekBarOffset;
    this.seekBarThreshold = seekBarThreshold;
    this.tvAutoErase = tvAutoErase;
    this.tvErase = tvErase;
    this.tvLasso = tvLasso;
    this.tvRestore = tvRestore;
    this.tvZoom = tvZoom;
  }

  /**
   * Returns the same object bind was called on, already cast to LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the root's own layout_
   * attributes produce no LayoutParams, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityEasyCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityEasyCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutParams be built for its type. Passing false for attach makes
    // inflate return the layout root rather than the parent, and bind needs that root. Attaching,
    // when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_easy_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on a fresh inflation. findViewById
   * searches the view itself and all its descendants.
   */
  @NonNull
  public static ActivityEasyCutBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so that after a break it names the view that was missing.
    int id;
    // A labelled block: each failed lookup breaks out to the throw after it. The return is reached
    // only when all 30 lookups succeed.
    missingId: {
      id = R.id.adContainer;
      // The lookup is generic. A view with this id but of another type fails here with a
      // ClassCastException instead of taking the missing-id path.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.brushView;
      BrushView brushView = rootView.findViewById(id);
      if (brushView == null) {
        break missingId;
      }

      id = R.id.btnAuto;
      Button btnAuto = rootView.findViewById(id);
      if (btnAuto == null) {
        break missingId;
      }

      id = R.id.btnAutoErase;
      LinearLayout btnAutoErase = rootView.findViewById(id);
      if (btnAutoErase == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnErase;
      LinearLayout btnErase = rootView.findViewById(id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btnLasso;
      LinearLayout btnLasso = rootView.findViewById(id);
      if (btnLasso == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      Button btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnResetZoom;
      Button btnResetZoom = rootView.findViewById(id);
      if (btnResetZoom == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      LinearLayout btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      Button btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnZoom;
      LinearLayout btnZoom = rootView.findViewById(id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ZoomImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAutoErase;
      ImageView ivAutoErase = rootView.findViewById(id);
      if (ivAutoErase == null) {
        break missingId;
      }

      id = R.id.ivErase;
      ImageView ivErase = rootView.findViewById(id);
      if (ivErase == null) {
        break missingId;
      }

      id = R.id.ivLasso;
      ImageView ivLasso = rootView.findViewById(id);
      if (ivLasso == null) {
        break missingId;
      }

      id = R.id.ivRestore;
      ImageView ivRestore = rootView.findViewById(id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = rootView.findViewById(id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.layoutBrush;
      LinearLayout layoutBrush = rootView.findViewById(id);
      if (layoutBrush == null) {
        break missingId;
      }

      id = R.id.layoutThreshold;
      LinearLayout layoutThreshold = rootView.findViewById(id);
      if (layoutThreshold == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBarBrushSize;
      SeekBar seekBarBrushSize = rootView.findViewById(id);
      if (seekBarBrushSize == null) {
        break missingId;
      }

      id = R.id.seekBarOffset;
      SeekBar seekBarOffset = rootView.findViewById(id);
      if (seekBarOffset == null) {
        break missingId;
      }

      id = R.id.seekBarThreshold;
      SeekBar seekBarThreshold = rootView.findViewById(id);
      if (seekBarThreshold == null) {
        break missingId;
      }

      id = R.id.tvAutoErase;
      TextView tvAutoErase = rootView.findViewById(id);
      if (tvAutoErase == null) {
        break missingId;
      }

      id = R.id.tvErase;
      TextView tvErase = rootView.findViewById(id);
      if (tvErase == null) {
        break missingId;
      }

      id = R.id.tvLasso;
      TextView tvLasso = rootView.findViewById(id);
      if (tvLasso == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = rootView.findViewById(id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      TextView tvZoom = rootView.findViewById(id);
      if (tvZoom == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws a
      // ClassCastException here even when every id was found.
      return new ActivityEasyCutBinding((LinearLayout) rootView, adContainer, brushView, btnAuto, btnAutoErase, btnClose, btnDone, btnErase, btnLasso, btnRedo, btnResetZoom, btnRestore, btnUndo, btnZoom, imageView, ivAutoErase, ivErase, ivLasso, ivRestore, ivZoom, layoutBrush, layoutThreshold, progressBar, seekBarBrushSize, seekBarOffset, seekBarThreshold, tvAutoErase, tvErase, tvLasso, tvRestore, tvZoom);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:id/entry. For example, with btnDone absent, the five lookups before it succeed and
    // the message ends in ":id/btnDone".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown, never returned as null, so inflate and bind either return a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
