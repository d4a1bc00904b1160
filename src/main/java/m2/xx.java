/*
 * Opens the address given at construction in the system browser when the component this listens to
 * is clicked.
 */
package m2;

import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Mouse listener for a link label: a click opens the address in the desktop's web browser.
 */
public class xx extends MouseAdapter {

    String url;

    public xx(String url) {
        this.url = url;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // On a platform without Desktop support a click does nothing.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().browse(new URI(url));
            } catch (IOException ex) {
            } catch (URISyntaxException ex) {
            }
        }
    }
}
