package spring.sweetgarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import spring.sweetgarden.db.DataManager;
import spring.sweetgarden.game.StartGameActivity;
import stubs.server.GameServerStandIn;
import ts.game.global.Global;

/** The guide-completion log (TSServerAction.Sweetgarden_Log) that the garden's first guide sends. */
public class TSServerActionTest extends AppTestBase {

  @Test
  public void cleaningThePotInTheFirstGuideReachesTheLogServer() {
    registerUser("gardener");
    int widget = placeWidget(WidgetGame_1x1.class);
    plantOnWidget(widget);
    DataManager.O().savePlantClean(widget, 9800, false); // one rag stroke from clean
    String uid = Global.O().getUID_Enc();
    host.start(intent(StartGameActivity.class).putExtra("WIDGET_ID", widget));
    host.tap(400, 200); // the main menu's garden button
    assertTrue(host.waitFor(() -> Host.dialogTexts().contains(host.context.getString(R.string.dialog_guide_first_start)), 5000));
    host.tap(606, 291); // OK
    String rag = host.context.getString(R.string.message_manual_rag);
    // Clean, where the guide's arrow points, once the buttons have come in
    assertTrue(host.waitFor(() -> {
      if (Host.topDialog() == null) host.tap(750, 440);
      return Host.dialogTexts().contains(rag);
    }, 5000));
    host.tap(606, 291);
    assertEquals(List.of(), GameServerStandIn.logTypes(uid));
    host.drag(300, 300, 500, 300);
    assertTrue(host.waitFor(() -> GameServerStandIn.logTypes(uid).equals(List.of(1)), 5000));
    assertEquals(10000, Global.O().getPlantClean());
    assertTrue(Host.dialogTexts().contains(host.context.getString(R.string.dialog_guide_cleaning_complete)));
  }
}
