/*
 * Holds one list row: title, subtitle (kept as author), post date, icon address, package link and
 * icon bitmap. All fields are final and are set once in the constructor. NewsEntryAdapter reads
 * the title, author, package name and bitmap.
 */
package ts.util.more;

import android.graphics.Bitmap;

import java.util.Date;

public final class NewsEntry
{
  private final String title;
  private final String author;
  private final Date postDate;
  private final String icon;
  private final String packageName;
  private final Bitmap bitmap;

  public NewsEntry(String title, String author, Date postDate, String icon, String packageName, Bitmap bitmap)
  {
    this.title = title;
    this.author = author;
    this.postDate = postDate;
    this.icon = icon;
    this.packageName =packageName;
    this.bitmap = bitmap;
  }

  public String getTitle()
  {
    return title;
  }

  public String getAuthor()
  {
    return author;
  }

  public Date getPostDate()
  {
    return postDate;
  }

  public String getIcon()
  {
    return icon;
  }

  public String getPackageName()
  {
    return packageName;
  }

  public Bitmap getBitmap()
  {
    return bitmap;
  }

}
