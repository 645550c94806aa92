package spring.sweetgarden.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import spring.sweetgarden.AppTestBase;
import spring.sweetgarden.Host;
import ts.util.network.TSWebSingle;

/** The event screen: the account's tickets, the winners, and the claim mail for a winner. */
public class EventActivityTest extends AppTestBase {

  /** Another phone registers, naming a referrer, as StartActivity posts it: the referrer gets a ticket. */
  private static void otherPhoneRegisters(String name, String referrer) throws Exception {
    // Each endpoint gets the same three fields; the uid built from the name makes every name a
    // separate phone.
    for (String endpoint : new String[] {"EAMember/EAInit_v2.php", "sweetgarden_save_first_v2.php"}) {
      TSWebSingle post = new TSWebSingle();
      post.AddPostValue("uid", "phone-" + name);
      post.AddPostValue("name", name);
      post.AddPostValue("recommend", referrer);
      post.getHttpResponse("http://game-server.example/game_sweetgarden/" + endpoint);
    }
  }

  private EventActivity open() {
    EventActivity event = (EventActivity) host.start(intent(EventActivity.class));
    // Ready once no dialog is left and the winners text is non-empty; the wait allows up to 10 s.
    assertTrue(host.waitFor(() -> Host.dialogs().isEmpty() && event.winnerText.length() > 0, 10000));
    return event;
  }

  @Test
  public void aWinnerSeesTicketsAndWinnersAndClaimsByMail() throws Exception {
    registerUser("gardener");
    otherPhoneRegisters("rose", "gardener");
    otherPhoneRegisters("tulip", "gardener");
    EventActivity event = open();
    // Two referrals, rose and tulip, end the button's label in " 2".
    assertTrue(event.erButton.getText().toString().endsWith(" 2"));
    assertTrue(event.winnerText.getText().toString().contains("'gardener'"));
    assertEquals(View.VISIBLE, event.mailButton.getVisibility());

    // The mail is the first intent the screen starts after this tap.
    host.tap(600, 440);
    assertTrue(host.waitFor(() -> !host.started.isEmpty(), 2000));
    Intent mail = host.started.get(0);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto", mail.getData().getScheme());
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Nick name : gardener"));
  }

  @Test
  public void aNameInsideAWinnersNameIsNoWinner() throws Exception {
    // "garden" is a substring of the winner "gardener", yet this user gets 0 tickets and no mail
    // button, so the match is on the whole quoted name.
    registerUser("garden");
    otherPhoneRegisters("gardener", "");
    otherPhoneRegisters("rose", "gardener");
    EventActivity event = open();
    assertTrue(event.erButton.getText().toString().endsWith(" 0"));
    assertTrue(event.winnerText.getText().toString().contains("'gardener'"));
    assertEquals(View.INVISIBLE, event.mailButton.getVisibility());
  }
}
