/*
 * Turns NewsEntry items into list rows. getView reuses a recycled row or inflates the given
 * layout, then finds the three child views or reuses them from the row's tag, and fills the title,
 * subtitle and icon. The package name is stored as the title view's tag, where MoreListActivity's
 * click handler reads it.
 */
package ts.util.more;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import spring.sweetgarden.R;

public final class NewsEntryAdapter extends ArrayAdapter<NewsEntry>
{
  private final int newsItemLayoutResource;
  DBconn conn2 = new DBconn();

  public NewsEntryAdapter(Context context, int newsItemLayoutResource)
  {
    // Passes resource 0 because getView inflates newsItemLayoutResource itself rather than relying
    // on ArrayAdapter's default view.
    super(context, 0);
    this.newsItemLayoutResource = newsItemLayoutResource;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewsGroup)
  {
    View workingView = getWorkingView(convertView);
    ViewHolder viewHolder = getViewHolder(workingView);
    NewsEntry newsEntry = getItem(position);
    viewHolder.titleView.setText(newsEntry.getTitle());
    viewHolder.titleView.setTag(newsEntry.getPackageName());
    viewHolder.subTitleView.setText(newsEntry.getAuthor());

    Bitmap bitmap = newsEntry.getBitmap();

    if (bitmap != null)
    {
      viewHolder.imageView.setImageBitmap(bitmap);
    }
    else
    {
      // Clearing the image matters because a recycled row would otherwise keep the previous
      // entry's icon.
      viewHolder.imageView.setImageDrawable(null);
    }

    return workingView;
  }

  private View getWorkingView(View convertView)
  {
    View workingView = convertView;
    if (null == workingView)
    {
      Context context = getContext();
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      workingView = inflater.inflate(newsItemLayoutResource, null);
    }
    return workingView;
  }

  private ViewHolder getViewHolder(View workingView)
  {
    Object tag = workingView.getTag();
    ViewHolder viewHolder = null;
    // A null tag also fails the instanceof test; a tag of another type is replaced with a new
    // holder.
    if (null == tag || !(tag instanceof ViewHolder))
    {
      viewHolder = new ViewHolder();
      viewHolder.titleView = (TextView) workingView.findViewById(R.id.news_entry_title);
      viewHolder.subTitleView = (TextView) workingView.findViewById(R.id.news_entry_subtitle);
      viewHolder.imageView = (ImageView) workingView.findViewById(R.id.news_entry_icon);
      // Caching the holder in the tag lets recycled rows skip the three findViewById lookups.
      workingView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (ViewHolder) tag;
    }
    return viewHolder;
  }

  private static class ViewHolder
  {
    public TextView titleView;
    public TextView subTitleView;
    public ImageView imageView;
  }
}
