package unnamed;

import android.os.Bundle;

public interface w70 {
    /**
     * Two callbacks: i receives a Bundle, g an integer cause.
     */
    void i(Bundle bundle);

    void g(int cause);
}
