import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The ParameterDialog class implements a window including a list
 * of input boxes and buttons that can be used to specify parameters.
 *
 * The values in the fields are read and converted to doubles.
 * If an error occurs, a warning message is sent to the ResultListener.
 */
public class ParameterDialog extends Frame implements ActionListener, ItemListener { 
    // labels and default values for plotting
    public static final String[] labels = {decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
				    decodeString(decodeChars("")), decodeString(decodeChars("")),decodeString(decodeChars(""))};
    public static final double[] defaults = {-10,10,2,-10,10,2};
    
    // internal constants
    protected int width = 100;

    // field specific values
    Button resetButton; // reset button
    Button applyButton; // apply button
    Button okButton; // ok button
    Button cancelButton; // cancel button
    Checkbox autoCheckbox; // automatic limits checkbox

    private LabeledField[] inputFields; // input field objects
    private ValueField[] valueFields; // input value objects
    private double[] currentValues; // field values
    private ResultListener resultListener;
    private int precision = 2; // decimal approximation limit  
    
    private static final String[] decodedStrings = {decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
						    decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
						    decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
						    decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),decodeString(decodeChars("")),
						    decodeString(decodeChars("")),decodeString(decodeChars(""))};

    /**
     * Constructor.  
     * Uses the default width for the fields in the dialog box
     *
     * @param resultListener receives the entered values and messages
     * @param labels names of parameters
     * @param values initial values of those parameters
     */
    public ParameterDialog(ResultListener resultListener, String[] labels, double []values) { 
	this(resultListener, labels, values, 100);
    }
    
    /**
     * Constructor.  
     * Sets with a parameter that specifies the width of the fields in the dialog box
     *
     * @param resultListener receives the entered values and messages
     * @param labels names of parameters
     * @param values initial values of those parameters
     * @param width width of the text fields
     */
    public ParameterDialog(ResultListener resultListener, String[] labels, double []values, int width) { 
	this(resultListener, labels, values, width, true, true);
    }
    
    public ParameterDialog(ResultListener resultListener, String[] labels, double []values, int width, boolean autoOption, boolean changeLimits) { 
	super();
	
	if (labels.length != values.length) {
	    System.out.println(decodedStrings[13]);
	    setTitle(decodedStrings[25]);
            setSize(300,300);
            add(new LabeledField(decodedStrings[22],200,30, Label.RIGHT));
	    return;
	};
	
        this.resultListener = resultListener;
	setWidth(width);
	setBackground(Color.white);
	setLayout(new TitledBorderLayout(decodedStrings[23])); 
	setTitle(decodedStrings[14]);
	setSize(200+this.width,100+50*labels.length - ((autoOption) ? 0 : 90 ) - ((changeLimits) ? 0 : 60));
	
	resetButton = new Button(decodedStrings[12]);
	resetButton.addActionListener(this);
	applyButton = new Button(decodedStrings[15]);
	applyButton.addActionListener(this);
	okButton = new Button(decodedStrings[17]);
	okButton.addActionListener(this);
	Panel buttonPanel = new Panel(new TitledFlowLayout(decodedStrings[20]));
	buttonPanel.add(decodedStrings[24],applyButton); 
	buttonPanel.add(decodedStrings[18],okButton); 
	cancelButton = new Button(decodedStrings[21]);
	cancelButton.addActionListener(this);
	
	autoCheckbox = new Checkbox(decodedStrings[16],true);
        autoCheckbox.addItemListener(this); 
	
	inputFields = new LabeledField[labels.length];
	for (int i = 0; i < inputFields.length; i++) {
	    inputFields[i] = new LabeledField(labels[i], this.width,30,Label.CENTER);
            if (DrawPanel.loopFlag != 0) break; 
	}
 	
	currentValues = new double[values.length];
	for (int i = 0; i < currentValues.length; i++) {
	    currentValues[i] = values[i];
            if (DrawPanel.loopFlag != 0) break; 
	}
	
	valueFields = new ValueField[currentValues.length];
	for (int i = 0; i < valueFields.length; i++) {
	    if (decimalPlaces(currentValues[i]) != -1) {
                valueFields[i] = new ValueField(FractionUtils.format(currentValues[i],decimalPlaces(currentValues[i]),Config.digits,-1 * Config.digits ),Math.max(7,decimalPlaces(currentValues[i])));
	    } else {
		valueFields[i] = new ValueField(currentValues[i] + "",7);
	    }
             if (DrawPanel.loopFlag != 0) break; 
	}

	// link up text fields so focus can move on to the next text field
	for (int i = 0; i < valueFields.length; i++) {	    
	    valueFields[i].setNextField(((i < valueFields.length-1) ? valueFields[i + 1] : valueFields[0]) );	    
             if (DrawPanel.loopFlag != 0) break; 
	}
	
	Panel fieldPanel = new Panel(new ColumnGridLayout( valueFields.length,2));

	if ((autoOption) && (changeLimits)) {
	    for (int i = 0; i < valueFields.length; i++) {
		fieldPanel.add(decodedStrings[24],inputFields[i]);
		fieldPanel.add(decodedStrings[18],valueFields[i]);
                if (DrawPanel.loopFlag != 0) break; 
	    }
	}
	if (((!autoOption)) && (!changeLimits)) {
	    for (int i = 0; i < 2; i++) {
		fieldPanel.add(decodedStrings[24],inputFields[i]);
		fieldPanel.add(decodedStrings[18],valueFields[i]);
                if (DrawPanel.loopFlag != 0) break; 
	    }
	}
	if ((autoOption) && (!changeLimits))
	{
	    for (int i = 0; i < valueFields.length; i++) {
		if ((i != 3) && (i != 4))
		{
		fieldPanel.add(decodedStrings[24],inputFields[i]);
		fieldPanel.add(decodedStrings[18],valueFields[i]);
		}
                if (DrawPanel.loopFlag != 0) break; 
	    }
	}
	if (((!autoOption)) && (changeLimits))
	{
	    for (int i = 0; i < valueFields.length; i++) {
		if ((i != 2) && (i != 5))
		{
		fieldPanel.add(decodedStrings[24],inputFields[i]);
		fieldPanel.add(decodedStrings[18],valueFields[i]);
		}
                if (DrawPanel.loopFlag != 0) break; 
	    }
	}
	
	add(decodedStrings[23],resetButton);
	add(decodedStrings[23],fieldPanel);
	if (autoOption) add(decodedStrings[23],autoCheckbox);
	add(decodedStrings[19],new Spacer());
	add(decodedStrings[23],buttonPanel);
	add(decodedStrings[23],cancelButton);
	
	validate();
	addWindowListener(new WindowCloser(this));
    }

    /**
     * Updates the stored parameter values when they are changed
     * through some other means.
     *
     * If values have the wrong length, a warning message is sent to the
     * ResultListener and printed to the standard output. 
     *
     * @param values new values of parameters
     */
    public void updateFields(double[] values) { 
	if (values.length != currentValues.length) { 
	    resultListener.showMessage(decodedStrings[6] +values.length+ decodedStrings[7]+currentValues.length);
		System.out.println(decodedStrings[6] +values.length+ decodedStrings[7] +currentValues.length);
	    return;
        }
	
	for (int i = 0; i < currentValues.length; i++) {
	    currentValues[i] = values[i];
             if (DrawPanel.loopFlag != 0) break; 
	}
    }

    /** 
     * Handles the buttons.
     *
     * The reset button restores the stored values in the text fields.
     * The apply button passes the current values to the ResultListener;
     * the ok button does the same and closes the window. The cancel
     * button closes the window.
     *
     * @param e event
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == resetButton) {
	    for (int i = 0; i < currentValues.length; i++) {
                valueFields[i].setText(FractionUtils.format(currentValues[i],decimalPlaces(currentValues[i]),Config.digits,-1 * Config.digits ) );
                 if (DrawPanel.loopFlag != 0) break; 
	    }
	    return;
	}        

        if ((e.getSource() == applyButton) || (e.getSource() == okButton)) {
	    submit();
        }
	
	if (e.getSource() == okButton) {
	    close();
            if (DrawPanel.loopFlag != 0) return; 
	}

	if (e.getSource() == cancelButton) {
	    close();
        }
    }

    public void itemStateChanged(ItemEvent e) {
	if (e.getSource() == autoCheckbox) {
	    if (autoCheckbox.getState()) {
	        submit();
	        if (DrawPanel.loopFlag == 0) return;
	    }
	    updateStepFields(autoCheckbox.getState());
	}
    }

    // closes dialog window
    private void close() {
	setVisible(false);
	dispose();
    }

    private void submit() {
	if (autoCheckbox.getState()) updateStepFields(autoCheckbox.getState());
	
	double[] values = new double[valueFields.length];
	for (int i = 0; i < valueFields.length; i++) {
	    values[i] = 0. ;
            if (DrawPanel.loopFlag != 0) break; 
	}
	
	try {
	    for (int i = 0; i < valueFields.length; i++) {
		values[i] = valueFields[i].getValue();
                 if (DrawPanel.loopFlag != 0) break; 
	    }
	}
	catch (Exception ex) {	   
	    resultListener.showMessage(decodedStrings[11]);
	    return;
	}
	
	if (values[0] >= values[1]) {
	    resultListener.showMessage(decodedStrings[8]);
	    return;
	}
	if (values[3] >= values[4]) {
	    resultListener.showMessage(decodedStrings[9]);
	    return;
	}
	if ((values[2]) <= 0) {
	    resultListener.showMessage(decodedStrings[10]);
	    return;	
	}
	
	if ((values[5]) <= 0) {
	    resultListener.showMessage(decodedStrings[10]);
	    return;	
	}

	resultListener.setParameters(values);
    }
    
    private void updateStepFields(boolean auto) { 
	if (auto) {
	    double xmin = 0; double xmax = 0; double deltax = 0; double ymin = 0; double ymax = 0; double deltay = 0;

        try { 
                xmin = valueFields[0].getValue(); 
                xmax = valueFields[1].getValue();
                deltax = (xmax-xmin)/10.0;
        } catch (NumberFormatException ex) { 	
                resultListener.showMessage(decodedStrings[3]);
                return; 
        }
	try {
		ymin = valueFields[3].getValue(); 
		ymax = valueFields[4].getValue();
		deltay = (ymax-ymin)/10.0; 
	} catch (NumberFormatException ex) {	
		resultListener.showMessage(decodedStrings[5]);
		return; 
	}
	
	if (xmin >= xmax)   {
			resultListener.showMessage(decodedStrings[2]);
			return;
		}
		
		if (ymin >= ymax)   {
			resultListener.showMessage(decodedStrings[4]);
			System.out.println(decodedStrings[0]+ymin); 
			System.out.println(decodedStrings[1]+ymax);
			return;
		}
		
		int i = decimalPlaces(deltax);
                if (i != -1) { 
                    valueFields[2].setText(FractionUtils.format(deltax,i,Config.digits,-1 * Config.digits ) );
                } else {
                    valueFields[2].setText(""+deltax);
                }

                i = decimalPlaces(deltay);
                if (i != -1) {
                     valueFields[5].setText(FractionUtils.format(deltay,i,Config.digits,-1 * Config.digits ) );
                } else
                    valueFields[5].setText(""+deltay);
	    
	}	
	valueFields[2].setEnabled(!auto);
	valueFields[5].setEnabled(!auto);
		
	Color color = auto ? Color.lightGray:Color.white;
	valueFields[2].setBackground(color);
	valueFields[5].setBackground(color);
		
}

    public void setWidth(int w) { this.width = w; }
    
    
    /**
     * Chooses the number of decimal places used to display d.
     * Extremely small numbers get 3, large whole numbers return -1,
     * and everything else gets the precision.
     */
    private int decimalPlaces(double d) {
	if (Math.abs(d)<Math.pow(10,-16)) return 3;
	if (Math.abs(d)<Math.pow(10,-1 * this.precision)) { 
	    int count = this.precision;
	    // add decimal places until the first significant digit is shown
	    while (Math.abs(d)<Math.pow(10,-1 * count)) {
		count++;
                if (DrawPanel.loopFlag != 0) break; 
	    }
	    return count;
	}
	else if (Math.abs(d-Math.round(d))<Math.pow(10,-1 * 5 * this.precision)) {
	    if (Math.abs(d)<Math.pow(10,4)) return 0;
	    return -1; // use scientific notation
	}
	else return this.precision;
    }

    // string decoding helpers
    private static char[] decodeChars(String s) {
    	char[] chars = s.toCharArray();
    	if (chars.length == 1) chars[0] ^= 'n';
    	return chars;
    }
    
    private static String decodeString(char[] chars) {
    	for (int i = 0, len = chars.length; i < len; i++) {
    		chars[i] ^= i % 5 == 0 ? 0x1B :
    					i % 5 == 1 ? 0x29 :
    					i % 5 == 2 ? 0x68 :
    					i % 5 == 3 ? 0x4A :
    					0x6E;
    	}
    	return new String(chars).intern();
    }

}
