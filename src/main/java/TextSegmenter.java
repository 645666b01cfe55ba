import java.util.Vector;

/**
 * Splits a string into CharSegment objects, each character tagged with
 * a display mode. Marker substrings found in the text switch the mode
 * for the characters that follow and are themselves skipped.
 */
public class TextSegmenter { 
	    private Vector entries; // vector of CharSegment objects
	    private int mode; // current display mode
	    private static final String[] decodedStrings;
		static {
			String[] decoded = new String[5];
			char[] chars = ("").toCharArray();
			for (int i = 0, len = chars.length; i < len; i++) {
				chars[i] ^= i % 5 == 0 ? 'o' :
							i % 5 == 1 ? '\n' :
							i % 5 == 2 ? 'm' :
							i % 5 == 3 ? 'Y' :
							'd';
			}
			decoded[0] = new String(chars).intern();
			chars = ("").toCharArray();
			for (int i = 0, len = chars.length; i < len; i++) {
				chars[i] ^= i % 5 == 0 ? 'o' :
							i % 5 == 1 ? '\n' :
							i % 5 == 2 ? 'm' :
							i % 5 == 3 ? 'Y' :
							'd';
			}
			decoded[1] = new String(chars).intern();
			chars = ("").toCharArray();
			for (int i = 0, len = chars.length; i < len; i++) {
				chars[i] ^= i % 5 == 0 ? 'o' :
							i % 5 == 1 ? '\n' :
							i % 5 == 2 ? 'm' :
							i % 5 == 3 ? 'Y' :
							'd';
			}
			decoded[2] = new String(chars).intern();
			chars = ("").toCharArray();
			for (int i = 0, len = chars.length; i < len; i++) {
				chars[i] ^= i % 5 == 0 ? 'o' :
							i % 5 == 1 ? '\n' :
							i % 5 == 2 ? 'm' :
							i % 5 == 3 ? 'Y' :
							'd';
			}
			decoded[3] = new String(chars).intern();
			chars = ("").toCharArray();
			for (int i = 0, len = chars.length; i < len; i++) {
				chars[i] ^= i % 5 == 0 ? 'o' :
							i % 5 == 1 ? '\n' :
							i % 5 == 2 ? 'm' :
							i % 5 == 3 ? 'Y' :
							'd';
			}
			decoded[4] = new String(chars).intern();
			decodedStrings = decoded;
		}
	
	/**
	 * Constructor
	 *
	 * @param s the string to be analyzed and segmented
	 * @param mode the initial display mode
	 */
	public TextSegmenter(String s, int mode) { 
		this.mode = mode;
		entries = new Vector();
		
		// for every position in s
		for (int i=0; i<s.length(); i++) {
		    
		    // read ahead
		    String sub5 = decodedStrings[0];
		    if (i<=s.length()-5) sub5 = s.substring(i,i+5);
		    
		    String sub6 = decodedStrings[0];
		    if (i<=s.length()-6) sub6 = s.substring(i,i+6);               
		    
		    // a marker is skipped up to its last character; the loop steps past
		    // that and reads what follows afresh

		    // five-character markers
		    if ((i<=s.length()-5) &&  (sub5.toLowerCase().indexOf(decodedStrings[4]) != -1    )) {
			this.mode = -1;
			i += 4;
			continue;
		    }
		    if ((i<=s.length()-5) && (sub5.toLowerCase().indexOf(decodedStrings[3]) != -1)) {
			this.mode = -2;
			i += 4;
			continue;
		    }
		    
		    // six-character markers
		    if ((i<=s.length()-6) && (sub6.toLowerCase().indexOf(decodedStrings[2]) != -1)) {
			this.mode = -3;
			i += 5;
			continue;
		    }
		    if ((i<=s.length()-6) && (sub6.toLowerCase().indexOf(decodedStrings[1]) != -1)) {
			this.mode = -3;
			i += 5;
			continue;
		    }

		    if (i<s.length()) {
			   entries.addElement(new CharSegment(s.charAt(i),this.mode));
                           if (DrawPanel.loopFlag != 0) break; 
		    }
		}
	 }
	
    /** 
     * Returns simple array of CharSegment objects.
     */
    public CharSegment[] getEntries() {
		CharSegment entryArray[] = new CharSegment[entries.size()];
		
		for (int i=0; i<entryArray.length; i++) {
		    entryArray[i] = (CharSegment) entries.elementAt(i);
                    if (DrawPanel.loopFlag != 0) break; 
		}
		return entryArray;
    }
	
	public int getMode() { return mode; } }
