/*
 * Fills a RecyclerView with camera preview pages, each holding a CameraView and, when preferences
 * allow, a medium-rectangle AdMob banner. Holders do all their setup in the constructor. Because
 * every position reports its own view type, each position gets its own holder, so that setup runs
 * once per page rather than once per recycled view. Binding does no per-row work.
 */
package com.ralratec.videocallingfake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.otaliastudios.cameraview.CameraView;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ConstantValues;
import com.ralratec.videocallingfake.data.RandomModel;

import java.util.List;

import unnamed.PreferenceHelper;

public class VideosAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Only the size of this list is read here, and it must not be null, since getItemCount
     * dereferences it.
     */
    public List<RandomModel> mVideoItems ;

    public VideosAdapter(Context context, List<RandomModel> mVideoItems) {
        this.context = context;
        this.mVideoItems = mVideoItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createVideoViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        refresh();
    }

    @Override
    public int getItemCount() {
        // Each item becomes fifteen pages, so 4 items give 60 pages and an empty list gives none.
        return mVideoItems.size() * 15;
    }

    public void refresh() { }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type stops RecyclerView from reusing one page's holder at
        // another position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cast holds because onCreateViewHolder only builds VideoViewHolder instances.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // A row that leaves the screen closes its camera; VideoActivity opens the page in view.
        ((VideoViewHolder) holder).cameraViewfront.close();
    }

    @NonNull
    public VideoViewHolder createVideoViewHolder(@NonNull ViewGroup parent) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videos_container, parent, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements Player.EventListener {

        public CameraView cameraViewfront;
        public ImageView imgviewSwitchCamera;
        public LinearLayout frameLayout;
        public AdView adView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            cameraViewfront = itemView.findViewById(R.id.cameraViewTwo);
            imgviewSwitchCamera = itemView.findViewById(R.id.imgviewSwitchCamera);
            frameLayout = itemView.findViewById(R.id.frameAdview);
            // The ad flag defaults to true, so a banner loads unless the preference is stored as
            // false; the unit id falls back to the ADMOB_BANNER string resource.
            if (PreferenceHelper.getBoolean(ConstantValues.IS_ADMOB_AD,true)) {
                adView = new AdView(context);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(PreferenceHelper.getString(ConstantValues.ADMOB_BANNER, context.getString(R.string.ADMOB_BANNER)));
                frameLayout.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                // INVISIBLE keeps the ad area's space in the layout, so the page arrangement
                // matches the case with an ad.
                frameLayout.setVisibility(View.INVISIBLE);
            }
            // The camera opens once per holder when it is created, not on each bind, and closes
            // when the row leaves the screen.
            cameraViewfront.open();
        }

    }

}
