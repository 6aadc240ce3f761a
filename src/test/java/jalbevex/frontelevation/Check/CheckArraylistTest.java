/*
 * Checks that CheckArraylist's static setters and getters round-trip. The numbers come back equal,
 * and the list comes back as the very same instance.
 */
package jalbevex.frontelevation.Check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import jalbevex.frontelevation.Model.ModelFileRead;

import java.util.ArrayList;

import org.junit.Test;

public class CheckArraylistTest {

    @Test
    public void keepsSharedValues() {
        ArrayList<ModelFileRead> fileReads = new ArrayList<>();
        fileReads.add(new ModelFileRead());
        CheckArraylist.setClick(3);
        CheckArraylist.setPromotioncheck(1);
        CheckArraylist.setFileReads(fileReads);

        assertEquals(3, CheckArraylist.getClick());
        assertEquals(1, CheckArraylist.getPromotioncheck());
        // assertSame rather than assertEquals, because the list is shared by reference.
        assertSame(fileReads, CheckArraylist.getFileReads());
    }
}
