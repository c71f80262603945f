package teldaro.awqati;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The code names these resources by number ("drawable://2131165279"); a wrong id shows a blank screen. */
public class PinnedIdsTest {
    @Test
    public void idsTheCodeNamesByNumberHold() {
        assertEquals(2131165279, R.drawable.back1);
        assertEquals(2131165285, R.drawable.back15);
        assertEquals(2131165286, R.drawable.back16);
        assertEquals(2131165290, R.drawable.back2);
        assertEquals(2131165293, R.drawable.back4);
        assertEquals(2131165294, R.drawable.back5);
        assertEquals(2131165295, R.drawable.back6);
        assertEquals(2131165297, R.drawable.back8);
        assertEquals(2131165746, R.drawable.m3);
        assertEquals(2131165754, R.drawable.main);
        assertEquals(2131558400, R.raw.azan1);
    }
}
