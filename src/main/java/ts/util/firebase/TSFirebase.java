/*
 * Offers a LogEvent method whose body is empty, so calling it does nothing.
 */
package ts.util.firebase;

public class TSFirebase
{
    public void LogEvent()
    {
    }
}
