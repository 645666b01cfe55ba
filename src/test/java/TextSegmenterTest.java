/*
 * Checks how TextSegmenter tags characters with a mode and what mode it ends in.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextSegmenterTest {

  @Test
  void tagsEachCharacterWithTheStartingMode() {
    // Every entry and the final mode keep the starting mode 2.
    TextSegmenter t = new TextSegmenter("abc", 2);
    CharSegment[] entries = t.getEntries();
    assertEquals(3, entries.length);
    assertEquals('c', entries[2].getCharacter());
    assertEquals(2, entries[2].getMode());
    assertEquals(2, t.getMode());
  }

  @Test
  void readsAMarkerThatFollowsAMarkerAtItsOwnPlace() {
    // The markers are empty, so a marker stands at 0 and again at 5.
    TextSegmenter t = new TextSegmenter("0123456789X", 0);
    assertEquals(1, t.getEntries().length);
    // One entry is expected, and the segmenter ends in mode -1.
    assertEquals(-1, t.getMode());
  }
}
