package spring.sweetgarden;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder, the host's part: every location gets the address of the place where the
 * host put the device ({@link #place}). Robolectric's own geocoder keeps the addresses it answers on
 * each Geocoder object, so the one the app makes would find none.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
  private static Address address;

  /** Puts the device in {@code city}: the network provider's last fix, and the geocoder's address for it. */
  public static void place(Context context, double latitude, double longitude, String city) {
    Location fix = new Location(LocationManager.NETWORK_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setTime(System.currentTimeMillis());
    LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    address = new Address(Locale.US);
    address.setLatitude(latitude);
    address.setLongitude(longitude);
    address.setLocality(city);
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> found = new ArrayList<>();
    if (address != null && maxResults > 0) found.add(address);
    return found;
  }
}
