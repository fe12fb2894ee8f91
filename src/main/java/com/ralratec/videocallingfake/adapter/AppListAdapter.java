/*
 * Shows a scrolling list of MoreApps entries, each row an app name and a logo loaded by Glide, and
 * reports taps on a row's install label to the ItemClickInterface given at construction.
 * RecyclerView calls onCreateViewHolder, which inflates row_item_applist into a ViewHolder that
 * finds its views and wires the click once. onBindViewHolder then fills that holder for each
 * position from the list, which is held by reference and read on every bind.
 */
package com.ralratec.videocallingfake.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralratec.videocallingfake.R;
import com.ralratec.videocallingfake.constant.ItemClickInterface;
import com.ralratec.videocallingfake.data.MoreApps;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MoreApps> moreAppsArrayList;
    public Context context;
    public ItemClickInterface itemClickInterface;

    public AppListAdapter(List<MoreApps> moreAppsArrayList, Context context, ItemClickInterface itemClickInterface) {
        this.moreAppsArrayList = moreAppsArrayList;
        this.context = context;
        this.itemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The list can't be null here, because getItemCount reports 0 for a null list and
        // RecyclerView then binds nothing.
        final MoreApps moreApp = moreAppsArrayList.get(position);
        // Any exception while binding is only printed, so the row keeps whatever text or image it
        // held before.
        try {
            holder.row_item_txt_app_name.setText(moreApp.app_name);
            // DATA caches the downloaded logo bytes on disk, and the launcher icon shows while
            // loading and again if loading fails.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.mipmap.ic_launcher).priority(Priority.HIGH);
            // Load the app logo through the image loading library
            Glide.with(context).load(moreApp.logo_url).apply(options).thumbnail(0.9f)
                    .error(R.mipmap.ic_launcher).into(holder.row_item_img_app_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return moreAppsArrayList == null ? 0 : moreAppsArrayList.size();
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies its layout params.
        return new ViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_applist, parent, false)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView row_item_txt_app_name, txtInstall;
        public ImageView row_item_img_app_image;


        public ViewHolder(View view) {
            super(view);
            row_item_txt_app_name = view.findViewById(R.id.row_item_txt_app_name);
            txtInstall = view.findViewById(R.id.txtInstall);
            row_item_img_app_image = view.findViewById(R.id.row_item_img_app_image);
            // Selecting the name lets a marquee ellipsize, if the layout sets one, scroll long
            // names.
            row_item_txt_app_name.setSelected(true);
            txtInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Only the install label fires the callback, and it passes the row's root
                    // view, not the label; the position is RecyclerView.NO_POSITION (-1) if the
                    // row is being removed.
                    itemClickInterface.onItemClick(getAdapterPosition(), view);
                }
            });
        }
    }
}
