/*
 * Builds a photo-blending screen: a base image from FramesActivity.pickedBitmap sits under up to
 * nine more image layers that the user picks from the gallery one at a time. onCreate finds every
 * view, hides all but the first opacity and radius bars, and attaches a separate listener object
 * to each bar, layer, font preview, colour swatch and button. onActivityResult uses galleryStep as
 * a cursor: it places each picked image in the next free layer, raises that layer to the top and
 * shows only that layer's two bars. onBackPressed either closes an open text, grid or strip panel,
 * asks whether to keep typed text as a sticker, or clears every layer and its flag before
 * finishing. Many views and bitmaps are public static, so listener classes read and change the
 * same state through the class rather than an instance.
 */
package com.miravel.blend_photo;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.miravel.blend.photo.R;
import com.miravel.mysticker.DeleteAction;
import com.miravel.mysticker.FlipAction;
import com.miravel.mysticker.ScaleAction;
import com.miravel.mysticker.StickerAction;
import com.miravel.mysticker.StickerView;
import com.miravel.mysticker.TextStickerBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Holds the layer views, their paired opacity and radius bars and the text and sticker controls;
 * the helper listeners are built with this activity and read its fields directly.
 */
public class CropActivity extends AppCompatActivity {
    /**
     * Public static views let the listener classes reach them through the class; they keep
     * pointing at the last created instance's views until the next onCreate replaces them.
     */
    public static ImageView suitImage;
    public static ImageView mainGalleryImage, galleryImage;
    public ImageView galleryImage2, galleryImage3,galleryImage4,galleryImage5,galleryImage6,galleryImage7,galleryImage8,galleryImage9,galleryImage10;
    private static ImageView rightGalleryImage;
    public static RelativeLayout textLayout,stickerLayout;
    public static RelativeLayout rightLayout;
    public static HorizontalScrollView bgScrollView;
    View okItem;
    InterstitialAd interstitialAd;
    boolean isCropping;
    public static int cropX, cropY;
    float scaleFactor;
    public static int pivotX, pivotY;
    private Button stickersButton, textButton,saveFrameButton,addGalleryButton;
    Button frameNewButton;
    public static Bitmap sourceBitmap,overlayBitmap;
    public static GridView framesGrid;
    private static GridView framesBgGrid;
    EditText textInput;
    TextView textPreview,frameNewLabel,seekbarLabel;
    SeekBar opacityBar1,opacityBar2,opacityBar3, opacityBar4,opacityBar5,opacityBar6,opacityBar7,opacityBar8,opacityBar9,opacityBar10,
    		radiusBar1,radiusBar2,radiusBar3, radiusBar4,radiusBar5,radiusBar6,radiusBar7,radiusBar8,radiusBar9,radiusBar10;
    private TextView fontPreview1, fontPreview2, fontPreview3, fontPreview4, fontPreview5, fontPreview6, fontPreview7,
    fontPreview8, fontPreview9, fontPreview10, fontPreview11, fontPreview12;
    Typeface fontA, fontB, fontC, fontD, fontE, fontF, fontG, fontH, fontI, fontJ, fontK, fontL;
    String savedFileName;
    private static final int PICK_IMAGE_GALLERY_CODES = 501;
    /**
     * Each flag is 1 while its layer holds an image and 0 otherwise: slotPicked0 is the base
     * layer, set in onCreate, and slotPicked1 to slotPicked9 match galleryImage2 to galleryImage10
     * as onActivityResult fills them; onBackPressed resets them all to 0.
     */
    public int slotPicked0=0, slotPicked1=0,slotPicked2=0, slotPicked3=0,slotPicked4=0, slotPicked5=0,slotPicked6=0, slotPicked7=0,slotPicked8=0, slotPicked9=0;
    Button seekbarToggleButton;
	RelativeLayout seekbarLayout;
    /**
     * Number of gallery picks placed so far, which is also the index of the next layer to fill: 0
     * means galleryImage2 is next, 8 means galleryImage10 is next, and from 9 on no layer is left.
     */
    private int galleryStep = 0;
    LinearLayout framesNewLayout,saveFrameLayout, textStickerLayout, imageStickerLayout;
    String simpleName = getClass().getSimpleName();
    int touchMode = 0;
    float baseSpacing = 1f,lastAngle = 0,currentAngle = 0;
    private ImageView greenSwatch, yellowSwatch,redSwatch, cyanSwatch, magentaSwatch, blueSwatch, customSwatch;
    StickerView stickerView;
    private TextStickerBuilder textSticker;
    /**
     * layerDrawable1 to layerDrawable9 are built from galleryImage2 to galleryImage10 in that
     * order, and layerDrawable0 from the base bitmap, so the drawable number is one less than the
     * view number.
     */
    RoundedBitmapDrawable layerDrawable1;
    RoundedBitmapDrawable layerDrawable2;
    RoundedBitmapDrawable layerDrawable3;
    RoundedBitmapDrawable layerDrawable4;
    RoundedBitmapDrawable layerDrawable5;
    RoundedBitmapDrawable layerDrawable6;
    RoundedBitmapDrawable layerDrawable7;
    RoundedBitmapDrawable layerDrawable8;
    RoundedBitmapDrawable layerDrawable9;
    RoundedBitmapDrawable layerDrawable0;

    // Distance between the first two touch pointers
    static float spacing(CropActivity activity, MotionEvent event) {
        // Needs at least two pointers in the event, since index 1 is read; pointers at (0,0) and
        // (3,4) give dx -3 and dy -4, so the result is 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The drawing cache is switched on only long enough to copy it into a new bitmap, so the
     * returned bitmap is taken before the cache is turned off again.
     */
    public static Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Lets the user pick any image type. The result comes back to onActivityResult under request
     * code PICK_IMAGE_GALLERY_CODES.
     */
    static void openGallery(CropActivity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // The picker runs as a separate activity, so nothing comes back from this call; the chosen
        // image arrives later in onActivityResult.
        activity.startActivityForResult(intent, PICK_IMAGE_GALLERY_CODES);
    }

    /**
     * The popup starts on red, shows the colour indicator without its numeric value, and is
     * anchored on textPreview; the chosen colour is passed to a TextColorListener built with this
     * activity. The boolean argument is not read here.
     */
    static void showColorPicker(CropActivity activity, boolean flag) {
        new ColorPickerPopup.Builder(activity).initialColor(Color.RED).enableBrightness(true).okTitle("Done")
                .cancelTitle("Cancel").showIndicator(true).showValue(false).build()
                .show(activity.textPreview, new TextColorListener(activity));
    }

    // Angle in degrees of the line through the first two touch pointers
    static float rotation(CropActivity activity, MotionEvent event) {
        // atan2 takes dy first, so pointer 0 at (10,10) and pointer 1 at (0,0) give atan2(10,10),
        // which is 45 degrees; results lie between -180 and 180 degrees.
        double deltaX = event.getX(0) - event.getX(1);
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), deltaX));
    }

    private AdView bannerAd;
    public static ProgressBar progressBar;

    final void hideKeyboard() {
        // The keyboard is hidden through the focused view's window token, so with nothing focused
        // there is no token and the call is skipped.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public final void toggleStickerLock() {
        // Flips the current state, so two calls restore the original; onBackPressed depends on
        // this to undo a lock set when a panel opened.
        stickerView.setLocked(!stickerView.isLocked());
    }

    // Each picked image fills the next free layer and shows only that layer's opacity bars
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass call comes first so results meant for fragments are still passed on
        // before this activity handles its own request code.
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one used by openGallery; a cancelled pick, an empty
        // result or a pick that can't be read as an image leaves every layer unchanged.
        if ((requestCode == PICK_IMAGE_GALLERY_CODES) && (resultCode == RESULT_OK) && (data != null)) {
            Uri galleryUri = data.getData();
            InputStream galleryStream = null;

                // If the URI can't be opened the stream stays null, decoding then yields no bitmap
                // and the null check below ends the method.
                try
                {
                    galleryStream = getContentResolver().openInputStream(galleryUri);
                }

                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                Bitmap galleryBitmap = BitmapFactory.decodeStream(galleryStream);
                try {
                    // The stream is closed only after decoding has read it in full; closing it
                    // earlier would cut the decode short.
                    if (galleryStream != null) galleryStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A stream that opens but doesn't hold a decodable image also ends here, before
                // galleryStep moves.
                if (galleryBitmap == null) return;
                // Every pick is stretched to exactly 1000 by 1000 pixels whatever its shape, so a
                // 4000 by 3000 photo becomes 1000 by 1000 and loses its aspect ratio.
                galleryBitmap = Bitmap.createScaledBitmap(galleryBitmap, 1000, 1000, true);
                // galleryStep picks the layer: 0 fills galleryImage2, 1 fills galleryImage3 and so
                // on up to 8 filling galleryImage10, and each branch increments it so the next
                // pick goes one layer higher. For example, with galleryStep at 2 the image goes
                // into galleryImage4, slotPicked3 becomes 1, layerDrawable3 is built and
                // opacityBar4 and radiusBar4 are the only bars shown. At 9 or more no branch
                // matches, so the decoded image is dropped and nothing changes.
                if (galleryStep == 0)
                {
                	// The radius bar of the layer being filled goes back to 0 so the new image
                	// starts with no rounding carried over from an earlier value.
                	radiusBar2.setProgress(0);
                    slotPicked1 = 1;
                    galleryImage2.setImageBitmap(galleryBitmap);
                    // Moving the new layer to the top of its parent draws it over all earlier
                    // layers and gives it first chance at touches.
                    galleryImage2.bringToFront();
                    galleryStep++;
                    
                    // Only the newest layer's opacity and radius bars stay visible, so the sliders
                    // always act on the image just added; the other nine of each are hidden.
                    opacityBar2.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar2.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                	
                    // The bitmap is read back from the view that was just set, so the rounded
                    // drawable wraps the same 1000 by 1000 image, and it is kept in a field for
                    // use after this method returns.
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage2.getDrawable()).getBitmap();
                    layerDrawable1 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                    
                }
                else if (galleryStep == 1)
                {
                	radiusBar3.setProgress(0);
                    slotPicked2 = 1;
                    galleryImage3.setImageBitmap(galleryBitmap);
                    galleryImage3.bringToFront();
                    galleryStep++;
                    
                    opacityBar3.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar3.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage3.getDrawable()).getBitmap();
                    layerDrawable2 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 2)
                {
                	radiusBar4.setProgress(0);
                    slotPicked3 = 1;
                    galleryImage4.setImageBitmap(galleryBitmap);
                    galleryImage4.bringToFront();
                    galleryStep++;
                    
                    opacityBar4.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar4.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage4.getDrawable()).getBitmap();
                    layerDrawable3 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 3)
                {
                	radiusBar5.setProgress(0);
                    slotPicked4 = 1;
                    galleryImage5.setImageBitmap(galleryBitmap);
                    galleryImage5.bringToFront();
                    galleryStep++;
                    
                    opacityBar5.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar5.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage5.getDrawable()).getBitmap();
                    layerDrawable4 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 4)
                {
                	radiusBar6.setProgress(0);
                    slotPicked5 = 1;
                    galleryImage6.setImageBitmap(galleryBitmap);
                    galleryImage6.bringToFront();
                    galleryStep++;
                    
                    opacityBar6.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar6.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage6.getDrawable()).getBitmap();
                    layerDrawable5 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 5)
                {
                	radiusBar7.setProgress(0);
                    slotPicked6 = 1;
                    galleryImage7.setImageBitmap(galleryBitmap);
                    galleryImage7.bringToFront();
                    galleryStep++;
                    
                    opacityBar7.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar7.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage7.getDrawable()).getBitmap();
                    layerDrawable6 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 6)
                {
                	radiusBar8.setProgress(0);
                    slotPicked7 = 1;
                    galleryImage8.setImageBitmap(galleryBitmap);
                    galleryImage8.bringToFront();
                    galleryStep++;
                    
                    opacityBar8.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar8.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage8.getDrawable()).getBitmap();
                    layerDrawable7 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 7)
                {
                	radiusBar9.setProgress(0);
                    slotPicked8 = 1;
                    galleryImage9.setImageBitmap(galleryBitmap);
                    galleryImage9.bringToFront();
                    galleryStep++;
                    
                    opacityBar9.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	opacityBar10.setVisibility(View.GONE);
                	
                	radiusBar9.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                	radiusBar10.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage9.getDrawable()).getBitmap();
                    layerDrawable8 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
                else if (galleryStep == 8)
                {
                	// Same steps as the branches above for the last layer; after this galleryStep
                	// is 9 and later picks are ignored.
                	slotPicked9 = 1;
                	radiusBar10.setProgress(0);
                    galleryImage10.setImageBitmap(galleryBitmap);
                    galleryImage10.bringToFront();
                    galleryStep++;
                    
                    opacityBar10.setVisibility(View.VISIBLE);
                	opacityBar1.setVisibility(View.GONE);
                	opacityBar3.setVisibility(View.GONE);
                	opacityBar4.setVisibility(View.GONE);
                	opacityBar5.setVisibility(View.GONE);
                	opacityBar6.setVisibility(View.GONE);
                	opacityBar7.setVisibility(View.GONE);
                	opacityBar8.setVisibility(View.GONE);
                	opacityBar9.setVisibility(View.GONE);
                	opacityBar2.setVisibility(View.GONE);
                	
                	radiusBar10.setVisibility(View.VISIBLE);
                	radiusBar1.setVisibility(View.GONE);
                	radiusBar3.setVisibility(View.GONE);
                	radiusBar4.setVisibility(View.GONE);
                	radiusBar5.setVisibility(View.GONE);
                	radiusBar6.setVisibility(View.GONE);
                	radiusBar7.setVisibility(View.GONE);
                	radiusBar8.setVisibility(View.GONE);
                	radiusBar9.setVisibility(View.GONE);
                	radiusBar2.setVisibility(View.GONE);
                    Bitmap pickedHolder = ((BitmapDrawable)galleryImage10.getDrawable()).getBitmap();
                    layerDrawable9 = RoundedBitmapDrawableFactory.create(getResources(), pickedHolder);
                }
           
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first in every case so it doesn't stay open over a closed panel,
        // a dialog or the previous screen.
        hideKeyboard();
        // Because && binds tighter than ||, the first case is an open text panel with empty input,
        // or a visible frames grid, or a visible background strip; any one of them just closes the
        // panels and shows the four tool rows again.
        if (textLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(textInput.getText().toString())
        		|| (framesGrid.getVisibility() == View.VISIBLE) 
        		|| bgScrollView.getVisibility() == View.VISIBLE){
        	
        	textLayout.setVisibility(View.GONE);
            // Only the text panel and the grid set the sticker lock when they opened; the strip did not.
            if (bgScrollView.getVisibility() != View.VISIBLE) toggleStickerLock();
            framesGrid.setVisibility(View.GONE);
            bgScrollView.setVisibility(View.GONE);
            imageStickerLayout.setVisibility(View.VISIBLE);
            textStickerLayout.setVisibility(View.VISIBLE);
            framesNewLayout.setVisibility(View.VISIBLE);
            saveFrameLayout.setVisibility(View.VISIBLE);
        }
        else if (textLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(textInput.getText().toString())){
        	// Text has been typed, so instead of dropping it the user chooses: Yes goes to
        	// ConfirmTextStickerListener and No to HideTextDialogListener.
        	AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
            exitDialogBuilder.setTitle("Exit").setMessage("Do you want to show text as sticker?")
                    .setPositiveButton("Yes", new ConfirmTextStickerListener(CropActivity.this))
                    .setNegativeButton("No", new HideTextDialogListener(CropActivity.this))
                    .show();
        
        }

        else if ((framesGrid.getVisibility() == View.GONE) || (textLayout.getVisibility() == View.GONE)) {	
        	// Reached when the grid or the text panel is GONE and no panel case matched above; if
        	// both are only INVISIBLE none of the three cases match and back does nothing. The
        	// layer views are cleared and every flag and galleryStep reset before the activity
        	// finishes.
        	mainGalleryImage.setImageBitmap(null);
        	galleryImage2.setImageBitmap(null);
            galleryImage3.setImageBitmap(null);
            galleryImage4.setImageBitmap(null);
            galleryImage5.setImageBitmap(null);
            galleryImage6.setImageBitmap(null);
            galleryImage7.setImageBitmap(null);
            galleryImage8.setImageBitmap(null);
            galleryImage9.setImageBitmap(null);
            galleryImage10.setImageBitmap(null);
            slotPicked0 = 0;
            slotPicked1 = 0;
            slotPicked2 = 0;
            slotPicked3 = 0;
            slotPicked4 = 0;
            slotPicked5 = 0;
            slotPicked6 = 0;
            slotPicked7 = 0;
            slotPicked8 = 0;
            slotPicked9 = 0;
            galleryStep = 0;
            // Both finish() and the superclass call end the activity; the layer state above is
            // already cleared by then.
            finish();
            super.onBackPressed();
        }
    }

    
    @Override
    @TargetApi(Build.VERSION_CODES.M)
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_crop);
        this.bannerAd = ((AdView)findViewById(R.id.adView));
        // The banner request lists two test device ids, and AdLoadListener receives the banner's
        // load events.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1").addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
        bannerAd.setAdListener(new AdLoadListener(this));
        bannerAd.loadAd(adRequest);

        // The interstitial is built on the application context and only loaded here; nothing in
        // this method shows it.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_id_Interstitial));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);
        
        stickerView = (StickerView) findViewById(R.id.sticker_view);
        
        frameNewLabel = (TextView) findViewById(R.id.txt_FrameNew);
        seekbarLabel = (TextView) findViewById(R.id.txt_SeekbarVisibility);
        
        frameNewButton = (Button) findViewById(R.id.btn_FrameNew);
        seekbarToggleButton = (Button) findViewById(R.id.btn_SeekbarVisibility);
        seekbarLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        // The panel with the sliders starts hidden; its toggle button's listener is attached next.
        seekbarLayout.setVisibility(View.GONE);
        
        seekbarToggleButton.setOnClickListener(new SeekbarToggleListener(CropActivity.this));
        
        addGalleryButton = (Button) findViewById(R.id.addgallery);
        addGalleryButton.setOnClickListener(new CropResetListener(CropActivity.this));
        
        
        rightLayout = (RelativeLayout) findViewById(R.id.layoutRight);
        mainGalleryImage = (ImageView) findViewById(R.id.imgGalleryL);
        
        galleryImage2 = (ImageView) findViewById(R.id.imgGalleryL2);
        galleryImage3 = (ImageView) findViewById(R.id.imgGalleryL3);
        galleryImage4 = (ImageView) findViewById(R.id.imgGalleryL4);
        galleryImage5 = (ImageView) findViewById(R.id.imgGalleryL5);
        galleryImage6 = (ImageView) findViewById(R.id.imgGalleryL6);
        galleryImage7 = (ImageView) findViewById(R.id.imgGalleryL7);
        galleryImage8 = (ImageView) findViewById(R.id.imgGalleryL8);
        galleryImage9 = (ImageView) findViewById(R.id.imgGalleryL9);
        galleryImage10 = (ImageView) findViewById(R.id.imgGalleryL10);
        
        
        rightGalleryImage = (ImageView) findViewById(R.id.imgGalleryR);
        // The base layer counts as filled from the start because it receives
        // FramesActivity.pickedBitmap right below, which that activity must have set before this
        // screen opens.
        slotPicked0 = 1;
        
        rightGalleryImage.setImageBitmap(FramesActivity.pickedBitmap);
        // The right-hand copy is sized to 600 by 600 raw pixels, not density-independent units, so
        // its on-screen size changes with screen density.
        FrameLayout.LayoutParams rightImageParams = new FrameLayout.LayoutParams(600,600);
        rightGalleryImage.setLayoutParams(rightImageParams);
 
        
        
        mainGalleryImage.setImageBitmap(FramesActivity.pickedBitmap);
        
        // The base layer starts on top of the empty layer views, so it is the one that is seen and
        // touched first.
        mainGalleryImage.bringToFront();
        
        opacityBar1 = (SeekBar) findViewById(R.id.opacity);
        opacityBar2 = (SeekBar) findViewById(R.id.opacity2);
        opacityBar3 = (SeekBar) findViewById(R.id.opacity3);
        opacityBar4 = (SeekBar) findViewById(R.id.opacity4);
        opacityBar5 = (SeekBar) findViewById(R.id.opacity5);
        opacityBar6 = (SeekBar) findViewById(R.id.opacity6);
        opacityBar7 = (SeekBar) findViewById(R.id.opacity7);
        opacityBar8 = (SeekBar) findViewById(R.id.opacity8);
        opacityBar9 = (SeekBar) findViewById(R.id.opacity9);
        opacityBar10 = (SeekBar) findViewById(R.id.opacity10);
        
        // Only the first opacity and radius bars stay visible at start, matching the base layer;
        // onActivityResult later moves visibility to the newest layer.
        opacityBar1.bringToFront();
        opacityBar2.setVisibility(View.GONE);
        opacityBar3.setVisibility(View.GONE);
        opacityBar4.setVisibility(View.GONE);
        opacityBar5.setVisibility(View.GONE);
        opacityBar6.setVisibility(View.GONE);
        opacityBar7.setVisibility(View.GONE);
        opacityBar8.setVisibility(View.GONE);
        opacityBar9.setVisibility(View.GONE);
        opacityBar10.setVisibility(View.GONE);
        
        radiusBar1 = (SeekBar) findViewById(R.id.opacityr);
        radiusBar2 = (SeekBar) findViewById(R.id.opacity2r);
        radiusBar3 = (SeekBar) findViewById(R.id.opacity3r);
        radiusBar4 = (SeekBar) findViewById(R.id.opacity4r);
        radiusBar5 = (SeekBar) findViewById(R.id.opacity5r);
        radiusBar6 = (SeekBar) findViewById(R.id.opacity6r);
        radiusBar7 = (SeekBar) findViewById(R.id.opacity7r);
        radiusBar8 = (SeekBar) findViewById(R.id.opacity8r);
        radiusBar9 = (SeekBar) findViewById(R.id.opacity9r);
        radiusBar10 = (SeekBar) findViewById(R.id.opacity10r);
        
        radiusBar1.bringToFront();
        radiusBar2.setVisibility(View.GONE);
        radiusBar3.setVisibility(View.GONE);
        radiusBar4.setVisibility(View.GONE);
        radiusBar5.setVisibility(View.GONE);
        radiusBar6.setVisibility(View.GONE);
        radiusBar7.setVisibility(View.GONE);
        radiusBar8.setVisibility(View.GONE);
        radiusBar9.setVisibility(View.GONE);
        radiusBar10.setVisibility(View.GONE);
        
        // The base layer's radius starts at 0.
        radiusBar1.setProgress(0);
        
        
        
        Resources resources = getResources();
        
        
        Bitmap defaultFramePicked = FramesActivity.pickedBitmap;
        // The drawable for the base layer is built from the same shared bitmap both image views
        // show.
        layerDrawable0 = RoundedBitmapDrawableFactory.create(resources, defaultFramePicked);
        
        	// Each branch rebuilds one rounded drawable from the image currently in the named view
        	// for a given galleryStep value; the values differ, so at most one branch runs per
        	// call.
        	if (galleryStep == 1)
            {
	         Bitmap frame1Bitmap = ((BitmapDrawable)galleryImage2.getDrawable()).getBitmap();
	         layerDrawable1 = RoundedBitmapDrawableFactory.create(resources, frame1Bitmap);
            }
         if (galleryStep == 2)
        {
	         Bitmap frame2Bitmap = ((BitmapDrawable)galleryImage3.getDrawable()).getBitmap();
	         layerDrawable2 = RoundedBitmapDrawableFactory.create(resources, frame2Bitmap);
	    }
         if (galleryStep == 3)
        {
	         Bitmap frame3Bitmap = ((BitmapDrawable)galleryImage4.getDrawable()).getBitmap();
	         layerDrawable3 = RoundedBitmapDrawableFactory.create(resources, frame3Bitmap);
	    }
         if (galleryStep == 4)
        {
	         Bitmap frame4Bitmap = ((BitmapDrawable)galleryImage4.getDrawable()).getBitmap();
	         layerDrawable3 = RoundedBitmapDrawableFactory.create(resources, frame4Bitmap);
	    }
	     if (galleryStep == 5)
        {
	         Bitmap frame5Bitmap = ((BitmapDrawable)galleryImage5.getDrawable()).getBitmap();
	         layerDrawable4 = RoundedBitmapDrawableFactory.create(resources, frame5Bitmap);
	    }
         if (galleryStep == 6)
        {
	     Bitmap frame6Bitmap = ((BitmapDrawable)galleryImage5.getDrawable()).getBitmap();
	     layerDrawable4 = RoundedBitmapDrawableFactory.create(resources, frame6Bitmap);
        }
         if (galleryStep == 7)
        {
	     Bitmap frame7Bitmap = ((BitmapDrawable)galleryImage6.getDrawable()).getBitmap();
	     layerDrawable5 = RoundedBitmapDrawableFactory.create(resources, frame7Bitmap);
        }
         if (galleryStep == 8)
        {
	     Bitmap frame8Bitmap = ((BitmapDrawable)galleryImage7.getDrawable()).getBitmap();
	     layerDrawable6 = RoundedBitmapDrawableFactory.create(resources, frame8Bitmap);
        }
         if (galleryStep == 9)
        {
	     Bitmap frame9Bitmap = ((BitmapDrawable)galleryImage8.getDrawable()).getBitmap();
	     layerDrawable7 = RoundedBitmapDrawableFactory.create(resources, frame9Bitmap);
        }
         if (galleryStep == 10)
        {
	     Bitmap frame10Bitmap = ((BitmapDrawable)galleryImage9.getDrawable()).getBitmap();
	     layerDrawable8 = RoundedBitmapDrawableFactory.create(resources, frame10Bitmap);
        }
         if (galleryStep == 11)
        {
	     Bitmap frame11Bitmap = ((BitmapDrawable)galleryImage10.getDrawable()).getBitmap();
	     layerDrawable9 = RoundedBitmapDrawableFactory.create(resources, frame11Bitmap);
        }
        

        
        // Every bar gets its own listener object, each built with this activity: opacityBar1 to
        // opacityBar10 and radiusBar1 to radiusBar10 follow the layer order from the base image
        // through galleryImage10.
        opacityBar1.setOnSeekBarChangeListener(new CropDirectAlphaSeekListener(CropActivity.this));
		opacityBar2.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
		opacityBar3.setOnSeekBarChangeListener(new AlphaSeekBarListener2(this));
		opacityBar4.setOnSeekBarChangeListener(new LayerOneAlphaListener(CropActivity.this));
		opacityBar5.setOnSeekBarChangeListener(new LayerTwoAlphaListener(CropActivity.this));
		opacityBar6.setOnSeekBarChangeListener(new LayerThreeAlphaListener(CropActivity.this));
		opacityBar7.setOnSeekBarChangeListener(new LayerFourAlphaListener(CropActivity.this));
		opacityBar8.setOnSeekBarChangeListener(new ProgressAlphaListener(CropActivity.this));
		opacityBar9.setOnSeekBarChangeListener(new LayerFiveAlphaListener(CropActivity.this));
		opacityBar10.setOnSeekBarChangeListener(new CropAlphaSeekListener(CropActivity.this));
		radiusBar1.setOnSeekBarChangeListener(new CropTintSeekListener(CropActivity.this));
		radiusBar2.setOnSeekBarChangeListener(new CropSecondLayerSeekListener(CropActivity.this));
		radiusBar3.setOnSeekBarChangeListener(new CropThirdLayerSeekListener(CropActivity.this));
		radiusBar4.setOnSeekBarChangeListener(new CropFourthLayerSeekListener(CropActivity.this));
		radiusBar5.setOnSeekBarChangeListener(new CropFifthLayerSeekListener(CropActivity.this));
		radiusBar6.setOnSeekBarChangeListener(new CropSixthLayerSeekListener(CropActivity.this));
		radiusBar7.setOnSeekBarChangeListener(new CropSeventhLayerSeekListener(CropActivity.this));
		radiusBar8.setOnSeekBarChangeListener(new CropEighthLayerSeekListener(CropActivity.this));
		radiusBar9.setOnSeekBarChangeListener(new CropNinthLayerSeekListener(CropActivity.this));
		radiusBar10.setOnSeekBarChangeListener(new CropTenthLayerSeekListener(CropActivity.this));
        
        suitImage = (ImageView) findViewById(R.id.imgGallerySuit);
        // The background comes from FrameAdapter.selectedDrawable, a static value set elsewhere
        // before this screen opens.
        suitImage.setBackground(FrameAdapter.selectedDrawable);
        progressBar = (ProgressBar) findViewById(R.id.simpleProgressBar);
        bgScrollView = (HorizontalScrollView) findViewById(R.id.scrollViewbg);
        imageStickerLayout = (LinearLayout) findViewById(R.id.layoutImageSticker);
        textStickerLayout = (LinearLayout) findViewById(R.id.layoutTextSticker);
        framesNewLayout = (LinearLayout) findViewById(R.id.layoutframesNew);
        saveFrameLayout = (LinearLayout) findViewById(R.id.layoutSaveFramee);

        saveFrameButton = (Button) findViewById(R.id.btnSaveFrame);
        saveFrameButton.setOnClickListener(new CropSaveListener(CropActivity.this));
        
        
        
        
        textInput = (EditText) findViewById(R.id.editText);
        textPreview = (TextView) findViewById(R.id.textview);
        // The watcher is built with this activity, so it can reach textPreview and the other text
        // controls through its fields.
        textInput.addTextChangedListener(new CropTextWatcher(CropActivity.this));

        fontPreview1 = (TextView) findViewById(R.id.tv1);
        fontPreview2 = (TextView) findViewById(R.id.tv2);
        fontPreview3 = (TextView) findViewById(R.id.tv3);
        fontPreview4 = (TextView) findViewById(R.id.tv4);
        fontPreview5 = (TextView) findViewById(R.id.tv5);
        fontPreview6 = (TextView) findViewById(R.id.tv6);
        fontPreview7 = (TextView) findViewById(R.id.tv7);
        fontPreview8 = (TextView) findViewById(R.id.tv8);
        fontPreview9 = (TextView) findViewById(R.id.tv9);
        fontPreview10 = (TextView) findViewById(R.id.tv10);
        fontPreview11 = (TextView) findViewById(R.id.tv11);
        fontPreview12 = (TextView) findViewById(R.id.tv12);

        // Twelve fonts are loaded from assets on every creation; createFromAsset throws at runtime
        // if a named file is missing from the assets folder.
        fontA = Typeface.createFromAsset(getAssets(), "fonts/a.TTF");
        fontB = Typeface.createFromAsset(getAssets(), "fonts/b.TTF");
        fontC = Typeface.createFromAsset(getAssets(), "fonts/c.TTF");
        fontD = Typeface.createFromAsset(getAssets(), "fonts/d.TTF");
        fontE = Typeface.createFromAsset(getAssets(), "fonts/e.TTF");
        fontF = Typeface.createFromAsset(getAssets(), "fonts/f.TTF");
        fontG = Typeface.createFromAsset(getAssets(), "fonts/g.TTF");
        fontH = Typeface.createFromAsset(getAssets(), "fonts/h.TTF");
        fontI = Typeface.createFromAsset(getAssets(), "fonts/i.TTF");
        fontJ = Typeface.createFromAsset(getAssets(), "fonts/j.TTF");
        fontK = Typeface.createFromAsset(getAssets(), "fonts/k.TTF");
        fontL = Typeface.createFromAsset(getAssets(), "fonts/l.TTF");

        // Each preview is drawn in its own font so the user sees the font before picking it; the
        // twelve click listeners below are attached in the same order.
        fontPreview1.setTypeface(fontA);
        fontPreview2.setTypeface(fontB);
        fontPreview3.setTypeface(fontC);
        fontPreview4.setTypeface(fontD);
        fontPreview5.setTypeface(fontE);
        fontPreview6.setTypeface(fontF);
        fontPreview7.setTypeface(fontG);
        fontPreview8.setTypeface(fontH);
        fontPreview9.setTypeface(fontI);
        fontPreview10.setTypeface(fontJ);
        fontPreview11.setTypeface(fontK);
        fontPreview12.setTypeface(fontL);

        fontPreview1.setOnClickListener(new FontRegularListener(CropActivity.this));
        fontPreview2.setOnClickListener(new FontBoldListener(CropActivity.this));
        fontPreview3.setOnClickListener(new FontItalicListener(CropActivity.this));
        fontPreview4.setOnClickListener(new FontLightListener(CropActivity.this));
        fontPreview5.setOnClickListener(new FontCondensedListener(CropActivity.this));

        fontPreview6.setOnClickListener(new FontSerifListener(CropActivity.this));
        fontPreview7.setOnClickListener(new FontGListener(CropActivity.this));
        fontPreview8.setOnClickListener(new FontHListener(CropActivity.this));
        fontPreview9.setOnClickListener(new FontIListener(CropActivity.this));
        fontPreview10.setOnClickListener(new FontJListener(CropActivity.this));
        fontPreview11.setOnClickListener(new FontKListener(CropActivity.this));
        fontPreview12.setOnClickListener(new FontLListener(CropActivity.this));

        greenSwatch = (ImageView) findViewById(R.id.imgGreen);
        yellowSwatch = (ImageView) findViewById(R.id.imgYellow);
        redSwatch = (ImageView) findViewById(R.id.imgRed);
        magentaSwatch = (ImageView) findViewById(R.id.imgMagenta);
        cyanSwatch = (ImageView) findViewById(R.id.imgCyan);
        blueSwatch = (ImageView) findViewById(R.id.imgBlue);
        customSwatch = (ImageView) findViewById(R.id.imgCustom);

        // Six swatches get fixed colours here; customSwatch gets no colour because its listener
        // handles a custom choice instead.
        redSwatch.setBackgroundColor(Color.RED);
        yellowSwatch.setBackgroundColor(Color.YELLOW);
        greenSwatch.setBackgroundColor(Color.GREEN);
        magentaSwatch.setBackgroundColor(Color.MAGENTA);
        cyanSwatch.setBackgroundColor(Color.CYAN);
        blueSwatch.setBackgroundColor(Color.BLUE);
        
        customSwatch.setOnClickListener(new CustomColorClickListener(CropActivity.this));
        greenSwatch.setOnClickListener(new GreenTextListener(CropActivity.this));
        yellowSwatch.setOnClickListener(new YellowTextListener(CropActivity.this));
        // findViewById returns the same views found above, so these listeners land on the swatches
        // that were just coloured.
        redSwatch = (ImageView) findViewById(R.id.imgRed);
        redSwatch.setOnClickListener(new RedTextListener(CropActivity.this));
        magentaSwatch = (ImageView) findViewById(R.id.imgMagenta);
        magentaSwatch.setOnClickListener(new MagentaTextListener(CropActivity.this));
        cyanSwatch = (ImageView) findViewById(R.id.imgCyan);
        cyanSwatch.setOnClickListener(new ResetTextCyanListener(CropActivity.this));
        blueSwatch = (ImageView) findViewById(R.id.imgBlue);
        blueSwatch.setOnClickListener(new SetTextBlueListener(CropActivity.this));

        framesGrid = (GridView) findViewById(R.id.grid_view);
        framesBgGrid = (GridView) findViewById(R.id.grid_view_framesNewbg);
        // Only the background grid gets an adapter and item listener here; framesGrid is only
        // looked up and has its visibility checked in onBackPressed.
        FramesBgAdapter bgAdapter = new FramesBgAdapter(CropActivity.this);
        framesBgGrid.setAdapter(bgAdapter);
        framesBgGrid.setOnItemClickListener(new FrameItemClickListener(CropActivity.this));
        textLayout = (RelativeLayout) findViewById(R.id.textLayout);
        stickersButton = (Button) findViewById(R.id.btnStickers);
        stickersButton.setOnClickListener(new StickerPanelToggleListener(CropActivity.this));
        textButton = (Button) findViewById(R.id.btnText);
        textButton.setOnClickListener(new TextPanelToggleListener(CropActivity.this));

        stickerLayout = (RelativeLayout) findViewById(R.id.bgRelativeLayout);
        galleryImage = (ImageView) findViewById(R.id.imgGallery);
        

        // The three icons pair a drawable with an int position: the close icon with DeleteAction
        // at 0, the scale icon with ScaleAction at 3, and the flip icon with FlipAction at 1, so
        // rotateAction actually carries scaling and editAction flipping.
        StickerAction action = new StickerAction(ContextCompat.getDrawable(this, R.drawable.ic_close), 0);
        action.setIconEvent(new DeleteAction());

        StickerAction rotateAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.ic_scale), 3);
        rotateAction.setIconEvent(new ScaleAction());

        StickerAction editAction = new StickerAction(ContextCompat.getDrawable(this, R.drawable.ic_flip), 1);
        editAction.setIconEvent(new FlipAction());

        stickerView.setIcons(Arrays.asList(action, rotateAction, editAction));
        stickerView.setBackgroundColor(Color.WHITE);

        // The sticker view starts unlocked; toggleStickerLock flips from this state when panels
        // open and close.
        stickerView.setLocked(false);

        // Constraining is switched on here; what it limits is decided inside StickerView.
        stickerView.setConstrained(true);

        // The text sticker is set up with a transparent background, black centred sample text and
        // a size fitted to that text; it isn't added to the sticker view in this method.
        textSticker = new TextStickerBuilder(this);
        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.setText("Hello, world!");
        textSticker.setTextColor(Color.BLACK);
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();

        // Sticker events such as adding, selecting or deleting go to StickerEventListener built
        // with this activity.
        stickerView.setStickerListener(new StickerEventListener(CropActivity.this));
        
        bgScrollView.setVisibility(View.GONE);
        
        // The frame button's listener is attached only after every view it may reach has been
        // looked up above.
        frameNewButton.setOnClickListener(new FrameButtonTintToggleListener(CropActivity.this));
        

        // The action bar is hidden because the layout's own Toolbar takes its place.
        getSupportActionBar().hide();
        
        // Each layer view gets its own touch listener built with this activity, so dragging or
        // gestures act on that layer alone; the right-hand image gets StickerTouchListener
        // instead.
        mainGalleryImage.setOnTouchListener(new FirstLayerTouchListener(CropActivity.this));
        galleryImage2.setOnTouchListener(new SecondLayerTouchListener(CropActivity.this));
        galleryImage3.setOnTouchListener(new ThirdLayerTouchListener(CropActivity.this));
        galleryImage4.setOnTouchListener(new FourthLayerTouchListener(CropActivity.this));
        galleryImage5.setOnTouchListener(new FirstLayerTouchListener2(CropActivity.this));
        galleryImage6.setOnTouchListener(new SecondLayerTouchListener2(CropActivity.this));
        galleryImage7.setOnTouchListener(new ThirdLayerTouchListener2(CropActivity.this));
        galleryImage8.setOnTouchListener(new FourthLayerTouchListener2(CropActivity.this));
        galleryImage9.setOnTouchListener(new FifthLayerTouchListener(CropActivity.this));
        galleryImage10.setOnTouchListener(new CropTouchListener(CropActivity.this));
        rightGalleryImage.setOnTouchListener(new StickerTouchListener(CropActivity.this));

        getSupportActionBar().hide();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Tapping the toolbar's navigation icon is handled by BackClickListener.
        toolbar.setNavigationOnClickListener(new BackClickListener(CropActivity.this));
        if(toolbar != null) {

            toolbar.setTitle("Blend Photo");
            toolbar.setTitleTextColor(Color.WHITE);
            toolbar.inflateMenu(R.menu.menu_gallery_next);
            // The ok item exists only once the menu is inflated, so it is looked up right after
            // and hidden until other code shows it; menu taps go to MenuItemClickListener.
            okItem = findViewById(R.id.item_ok);
            okItem.setVisibility(View.GONE);
            toolbar.setOnMenuItemClickListener(new MenuItemClickListener(CropActivity.this));

        }

    }

}
