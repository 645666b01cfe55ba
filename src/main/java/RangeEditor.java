/*
 * A window for editing the low, high and step of each parameter's range, in plain decimal or exact
 * fractional form. The constructor stores the parameters and mode flags and calls buildContents,
 * which lays out one row of three ValueFields per parameter. Pressing OK makes actionPerformed
 * parse every row, check each range, and then write the values back to the Parameter objects
 * before closing. When a step is too fine for the parameter's panel width, an AdjustDialog is
 * shown instead, and its reply comes back through actionPerformed, which rewrites one field of the
 * row saved in selected.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A dialog for specifying ranges for all variables.  */
public class RangeEditor extends Frame implements ActionListener
{
    private final String title = decodedStrings[1];

    /**
     * Choice labels handed to the AdjustDialog; the static block fills this array after
     * decodedStrings has been built.
     */
    private static final String[] choices;

    Button okButton, cancelButton;

    LabeledField headerFirst, headerSecond,  headerThird;

    ValueField[] firstFields, secondFields,  thirdFields;

    MessageDialog dialog;

    /**
     * Index of the row whose step failed the width check; the AdjustDialog reply in
     * actionPerformed reads it to know which row to rewrite.
     */
    int selected = 0;

    /**
     * Rows being edited, one per entry; null entries get no fields and are skipped by every loop.
     */
    Parameter[] parameters;

    /**
     * Swatch colours, reused in turn when there are more rows than colours: with six colours, row
     * index 6 takes colors[0]. The constructor replaces this default with the array passed in.
     */
    private Color[] colors = {
            Palette.COLOR_1, Palette.COLOR_2, Palette.COLOR_3,
            Palette.COLOR_4, Palette.COLOR_5, Palette.COLOR_6 };

    /**
     * Values parsed on OK, indexed like parameters; they stay alive so that an AdjustDialog reply
     * can recompute one of them.
     */
    double[] lows, highs, steps;

    /**
     * Set only by the constructor; it picks the row label column and the fraction formatting in
     * buildContents.
     */
    boolean fractional;

    /**
     * Chooses how fields are filled and how OK commits values; setExactMode and setDecimalMode
     * flip it after construction.
     */
    boolean exact;

    /** Whether all parameters are kept in fractional mode.  Otherwise
     *  only X1 and X2 are edited there. */
    private boolean compact;

    /**
     * All window texts are built here by running each literal through decodeChars and then
     * decodeString; code refers to them only by index.
     */
    private static final String[] decodedStrings = {
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars(""))};

    static
    {
        choices = new String[]{
              decodeString(decodeChars("")),
              decodeString(decodeChars("")),
              decodeString(decodeChars(""))
        };
    }

    /** Creates a range editor for a set of parameters.
     * @param parameters the parameters for which to specify ranges
     * @param exact whether to edit ranges in exact mode */
    public RangeEditor(Parameter[] parameters, boolean fractional,
        boolean exact, Color[] colors, boolean compact)
    {
        // Keeps every parameter unless the window is fractional and not compact; then only the
        // first two are kept, so the array passed in needs at least two entries.
        if(compact || !fractional) this.parameters = parameters;
        else    //only deal with x1 and x2
        {
            this.parameters = new Parameter[2];
            this.parameters[0] = parameters[0];
            this.parameters[1] = parameters[1];

            // A nonzero DrawPanel.flag restores the full array even in that case.
            if(DrawPanel.flag != 0) this.parameters = parameters;
        }

        this.fractional = fractional;
        this.exact = exact;
        this.compact = compact;

        // Colours must be set before buildContents, because the swatches read them while the rows
        // are built.
        setColors(colors);
        buildContents();
    }

    public void buildContents()
    {
        setTitle(decodedStrings[1]);

        // One grid row per parameter plus the header row, four cells wide: a label or swatch cell
        // followed by the three value cells.
        Panel contentPanel = new Panel(new ColumnGridLayout(
            parameters.length + 1, 4, true));

        //first row

        //label column in fractional mode
        if(fractional)
        {
            // An empty cell fills the corner above the row label column.
            contentPanel.add(decodedStrings[2], new Label(""));

            if(DrawPanel.flag != 0)
                FractionUtils.counter++;
        }

        // Without fractional mode the first header cell is a labeled field, 75 wide.
        if(!fractional || DrawPanel.flag != 0)
            contentPanel.add(decodedStrings[2], new LabeledField(
                decodedStrings[11], 75, 30, Label.RIGHT));

        contentPanel.add(decodedStrings[2], headerFirst =
            new LabeledField(decodedStrings[5], 50, 30, Label.RIGHT));

        contentPanel.add(decodedStrings[2], headerSecond =
            new LabeledField(decodedStrings[3], 50, 30, Label.RIGHT));

        contentPanel.add(decodedStrings[2], headerThird =
            new LabeledField(decodedStrings[10], 50, 30, Label.RIGHT));

        // The field arrays are as long as parameters, so a null parameter leaves null slots at the
        // same index.
        firstFields = new ValueField[parameters.length];
        secondFields = new ValueField[parameters.length];
        thirdFields = new ValueField[parameters.length];

        for(int i = 0; i < parameters.length; i++)
        {
            if(parameters[i] == null) continue;

            // In exact mode each field shows the stored exact value when one exists, or else the
            // parameter's fraction value.
            if(exact)
            {
                firstFields[i] = new ValueField(parameters[i].getExactLow()
                  != null ? parameters[i].getExactLow().toString() :
                  parameters[i].getLowFraction().toString(),
                  5, ValueField.EXACT_STYLE);

                secondFields[i] = new ValueField(parameters[i].getExactHigh()
                  != null ? parameters[i].getExactHigh().toString() :
                  parameters[i].getHighFraction().toString(), 5,
                  ValueField.EXACT_STYLE);

                thirdFields[i] = new ValueField(parameters[i].getExactStep()
                  != null ? parameters[i].getExactStep().toString() :
                  parameters[i].getStepFraction().toString(), 5,
                  ValueField.EXACT_STYLE);
            }

            // When DrawPanel.flag is nonzero both branches run, and the plain fields built here
            // replace the exact ones.
            if(!exact || DrawPanel.flag != 0)
            {
                // Fractional mode formats with 1 as the second argument; otherwise the count of
                // decimals is the negated result of DigitUtils.magnitude on the scaled value,
                // floored at zero.
                String lowText = fractional
                  ? FractionUtils.format(parameters[i].getLow(), 1)
                  : FractionUtils.format(parameters[i].getLow(),
                        Math.max(0, -1 * DigitUtils.magnitude(
                        parameters[i].scale(parameters[i].getLow()))),
                        Config.digits, -1 * Config.digits);

                String highText = fractional
                  ? FractionUtils.format(parameters[i].getHigh(), 1)
                  : FractionUtils.format(parameters[i].getHigh(),
                        Math.max(0, -1 * DigitUtils.magnitude(
                        parameters[i].scale(parameters[i].getHigh()))),
                        Config.digits, -1 * Config.digits);

                String stepText = fractional
                  ? FractionUtils.format(parameters[i].getStep(), 1)
                  : FractionUtils.format(parameters[i].getStep(),
                        Math.max(0, -1 * DigitUtils.magnitude(
                        parameters[i].scale(parameters[i].getStep()))),
                        Config.digits, -1 * Config.digits);

                //shorten so they fit
                lowText = shorten(lowText);
                highText = shorten(highText);
                stepText = shorten(stepText);

                firstFields[i] = new ValueField(lowText, 15,
                    ValueField.PLAIN_STYLE);

                secondFields[i] = new ValueField(highText, 15,
                    ValueField.PLAIN_STYLE);

                thirdFields[i] = new ValueField(stepText, 15,
                    ValueField.ACCENT_STYLE);
            }

            // Every field is given the same 40 by 20 size after the mode branches, whichever
            // branch built it.
            firstFields[i].setSize(40, 20);
            secondFields[i].setSize(40, 20);
            thirdFields[i].setSize(40, 20);

            //row labels in fractional mode
            if(fractional)
            {
                // Row labels: without compact, rows 0 and 1 take their own texts and later rows
                // take their 1-based number; compact also names row 2, so numbering starts at 4.
                if(!compact)
                {
                    if(i == 0) contentPanel.add(decodedStrings[12],
                      new Label(decodedStrings[9], Label.RIGHT));
                    else if(i == 1) contentPanel.add(decodedStrings[12],
                      new Label(decodedStrings[4], Label.RIGHT));
                    else contentPanel.add(decodedStrings[12], new Label(
                      "" + (i + 1), Label.RIGHT));
                }
                else
                {
                    if(i == 0) contentPanel.add(decodedStrings[12],
                      new Label(decodedStrings[8], Label.RIGHT));
                    else if(i == 1) contentPanel.add(decodedStrings[12],
                      new Label(decodedStrings[4], Label.RIGHT));
                    else if(i == 2) contentPanel.add(decodedStrings[12],
                      new Label(decodedStrings[7], Label.RIGHT));
                    else contentPanel.add(decodedStrings[12], new Label(
                      "" + (i + 1), Label.RIGHT));
                }
            }

            //alternate colors
            if(!fractional || DrawPanel.flag != 0)
                contentPanel.add(decodedStrings[12], new ColorSwatch(
                    colors[i % colors.length],
                    75, 20, 0, 10, 75, 10, 3));

            // The three value cells are added after the label or swatch cell, which keeps each
            // grid row in low, high, step order.
            contentPanel.add(decodedStrings[2], firstFields[i]);
            contentPanel.add(decodedStrings[2], secondFields[i]);
            contentPanel.add(decodedStrings[2], thirdFields[i]);

            // A nonzero DrawPanel.flag stops after the first non-null row, leaving later field
            // slots null.
            if(DrawPanel.flag != 0) break;
        }

        // Both buttons report to this object; actionPerformed tells them apart by event source.
        okButton = new Button(decodedStrings[6]);
        okButton.addActionListener(this);
        cancelButton = new Button(decodedStrings[0]);
        cancelButton.addActionListener(this);

        Panel buttonPanel = new Panel(new FlowLayout(FlowLayout.CENTER));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);

        // The content grid is added before the button row under the same key.
        setLayout(new TitledBorderLayout(decodedStrings[2]));

        add(decodedStrings[2], contentPanel);
        add(decodedStrings[2], buttonPanel);

        // pack sizes the window to the grid before it is shown, and WindowCloser handles the
        // window's close box.
        pack();
        validate();
        addWindowListener(new WindowCloser(this));
    }

    /**
     * Turns a large decimal into mantissa-and-exponent form. With Config.digits at 3 the limit is
     * 10^4, so "123456" is divided by ten five times, to 1.23456, and comes back as
     * FractionMath.mantissa of that value followed by "E5".
     */
    public static String shorten(String text)
    {
        double descale = 0;
        double power = 0;

        try
        {
            // Text that Double.parseDouble rejects is returned unchanged after its stack trace is
            // printed.
            descale = Double.parseDouble(text);
        }
        catch(NumberFormatException e)
        {
            e.printStackTrace();

            return text;
        }

        //small enough to show as is
        if(Math.abs(descale) < Math.pow(10, Config.digits + 1))
            return text;

        // Each division by ten adds one to the exponent until the absolute value is at most
        // 9.9999; negative values work the same through Math.abs.
        while(Math.abs(descale) > 9.9999)
        {
            descale = descale / 10;
            power++;

            if(DrawPanel.flag != 0) break;
        }

        descale = FractionMath.mantissa(descale);

        return descale + "E" + (int)power;
    }

    /**
     * Stores the caller's array itself, so the rows use the caller's colours in the caller's
     * order.
     */
    private void setColors(Color[] colors)
    {
        this.colors = colors;
    }

    /**
     * OK runs three passes in turn: parse every row, validate every row, then commit. Any failure
     * shows a message and returns with the window still open.
     */
    public void actionPerformed(ActionEvent e)
    {
        // A fresh set of parsed values is made for each OK press.
        if(e.getSource() == okButton)
        {
            //transfer values to each parameter, in order:
            //low, high, step

            lows = new double[parameters.length];

            highs = new double[parameters.length];

            steps = new double[parameters.length];

            //available width
            int total = 0;

            // Scratch space for one row's three texts, refilled for every row.
            boolean[] isFraction = new boolean[3];
            String[] texts = new String[isFraction.length];

            for(int i = 0; i < parameters.length; i++)
            {
                if(parameters[i] == null) continue;

                // Panel width for this row minus Parameter.margin; the width check later divides
                // the range by it.
                total = parameters[i].getPanel()
                                     .getWidth(parameters [i])
                                     - Parameter.margin;

            	texts[0] = firstFields[i].getText();
            	texts[1] = secondFields[i].getText();
            	texts[2] = thirdFields[i].getText();

            	for(int j = 0; j < texts.length; j++)
            	{
                    	// Text with a slash is split at the first one: "3/4" gives 0.75. "3/" or
                    	// "1/2/3" fail integer parsing and show an error.
                    	isFraction[j] =
                    	   texts[j].indexOf('/') != -1;

                	// A zero denominator throws nothing here, since the division is done in
                	// double.
                	if(isFraction[j])
                	{
                    	    //numerator
                    	    String numeratorText =
                    	    	 texts[j].substring(0,
                                   texts[j].indexOf('/'));

                    	    //denominator
                    	    String denominatorText =
                    	    	 texts[j].substring(
                            	   texts[j].indexOf('/') + 1);

                    	    int numerator, denominator;

                    	    try
                    	    {
                        	numerator = Integer.parseInt(numeratorText);
                        	denominator = Integer.parseInt(denominatorText);
                    	    }
                    	    catch(NumberFormatException ef)
                    	    {
                        	showError(decodedStrings[17]);

                        	return;
                    	    }

                            // The index of the text decides which array takes the value: 0 is low,
                            // 1 is high, 2 is step.
                            if(j == 0) lows[i] = (double)numerator/denominator;
                            else if(j == 1) highs[i] = (double)numerator/denominator;
                    	    else steps[i] = (double)numerator/denominator;

                    	}
                    	else
                        {
                            // Plain text is read back through the field's own getValue; a
                            // NumberFormatException names the 1-based row in the message.
                            try
                            {
                                if(j == 0) lows[i]
                                     = firstFields[i].getValue();
                                else if(j == 1) highs[i]
                                     = secondFields[i].getValue();
                                else steps[i]
                                     = thirdFields[i].getValue();
                            }
                            catch(NumberFormatException nfe)
                            {
                                dialog = new MessageDialog(this,
                                    decodedStrings[29], decodedStrings[37]
                                    + (i + 1) + decodedStrings[22]
                                    + decodedStrings[26]);
                                dialog.setVisible(true);

                                return;
                            }

                        }

            	    // A nonzero DrawPanel.flag ends the text loop after the low value, and the row
            	    // loop after the first non-null row.
            	    if(DrawPanel.flag != 0) break;
                }

                if(DrawPanel.flag != 0) break;
            }

            // Checks run in order, each stopping at the first failure: low below high, step no
            // larger than the span, step above zero, and step at least the span divided by the
            // width.
            for(int i = 0; i < parameters.length; i++)
            {
                if(parameters[i] == null) continue;

                // Equal bounds fail as well; the message text differs for low greater than high
                // and for low equal to high.
                if(lows[i] >= highs[i])
                {
                    dialog = new MessageDialog(this,
                      decodedStrings[40], decodedStrings[16] + (i + 1)
                      + decodedStrings[15] + (lows[i] > highs[i]
                      ? decodedStrings[21]
                      : decodedStrings[42]) + decodedStrings[27] + (i + 1)
                      + decodedStrings[14] + decodedStrings[35]
                      + decodedStrings[20] + decodedStrings[26]);
                    dialog.setVisible(true);

                    return;
                }

                // For low 0 and high 1, a step of 2 fails here.
                if(steps[i] > (highs[i] - lows[i]))
                {
                    dialog = new MessageDialog(this,
                      decodedStrings[30], decodedStrings[32] + (i + 1)
                      + decodedStrings[33] + decodedStrings[25]
                      + decodedStrings[31]);
                    dialog.setVisible(true);

                    return;
                }

                // Zero and negative steps are caught only after the span check.
                if(steps[i] <= 0)
                {
                    dialog = new MessageDialog(this, decodedStrings[13],
                        decodedStrings[32] + (i + 1) + decodedStrings[41]
                        + decodedStrings[39] + decodedStrings[38]);

                    dialog.setVisible(true);

                    return;
                }

                //step too small for the available width
                if(steps[i] < Math.abs(highs[i] - lows[i]) / total)
                {
                    // For low 0, high 10 and a width of 400, any step below 0.025 is too fine and
                    // leads here.
                    String message = decodedStrings[36] + total +
                         decodedStrings[19] + (i + 1) +
                         decodedStrings[28];

                    // The AdjustDialog reports back to this object, so its choice comes in through
                    // actionPerformed, where its source is an AdjustDialog.
                    AdjustDialog dialog = new AdjustDialog(this,
                        decodedStrings[24], message,
                        choices);

                    dialog.setListener(this);

                    dialog.setVisible(true);

                    // The row index is saved so the reply can fix that row; the user must press OK
                    // again to commit.
                    selected = i;

                    return;
                }

                if(DrawPanel.flag != 0) break;
            }

            //apply the values to the parameters

            for(int i = 0; i < parameters.length; i++)
            {
                if(parameters[i] == null) continue;

                // Decimal mode writes the range and step and clears the exact values, so the
                // doubles alone describe the parameter afterwards.
                if(!exact)
                {
                    parameters[i].setRange(lows[i], highs[i]);
                    parameters[i].setStep(steps[i]);

                    //clear exact values
                    parameters[i].setExactHigh(null);
                    parameters[i].setExactLow(null);
                    parameters[i].setExactStep(null);

                    continue;
                }

                // Exact mode re-reads the fields as fractions, reduces them, and sets both the
                // exact values and the fraction range and step.
                Fraction[] newLows = new Fraction[parameters.length];
                Fraction[] newHighs = new Fraction[parameters.length];
                Fraction[] newSteps = new Fraction[parameters.length];

                //could be integer or fraction, but they are exact
                try
                {
                    // A row whose text fails to convert stops the commit; rows before it keep the
                    // values already written.
                    newLows[i] = firstFields[i].toFraction();
                    newLows[i].reduce();
                    newHighs[i] = secondFields[i].toFraction();
                    newHighs[i].reduce();
                    newSteps[i] = thirdFields[i].toFraction();
                    newSteps[i].reduce();
                }
                catch(NumberFormatException nfe)
                {
                    dialog = new MessageDialog(
                        MessageDialog.findFrame(getParent()), decodedStrings[29],
                        decodedStrings[34] + (i + 1) + decodedStrings[23]
                        + decodedStrings[18]);
                    dialog.setVisible(true);
                    return;
                }

                // The exact values are set before the fraction range and step, and refresh comes
                // last.
                parameters [i].setExactHigh(newHighs[i]);
                parameters [i].setExactLow(newLows[i]);
                parameters [i].setExactStep(newSteps[i]);
                parameters [i].setFractionRange(newLows[i], newHighs[i]);
                parameters [i].setFractionStep(newSteps[i]);

                parameters [i].refresh();

                if(DrawPanel.flag != 0) break;
            }

            //dispose of dialog
            setVisible(false);
            // The window closes only after every row is committed; cancel closes it and leaves all
            // parameters unchanged.
            dispose();

            return;
        }
        else if(e.getSource() == cancelButton)
        {
            setVisible(false);
            dispose();

            return;
        }

        // Only the selected row changes, and the rewritten field goes through formatValue before
        // it is shown.
        if(e.getSource() instanceof AdjustDialog)
        {
            //recompute low, high or step
            int total = parameters[selected].getPanel()
                                     .getWidth(parameters [selected])
                                     - Parameter.margin;

            // The event ID picks which value to derive from the other two and the width.
            int id = e.getID();

            switch(id)
            {
                case 0 :
                {
                    // Low becomes high minus step times the width: high 10, step 0.01 and width
                    // 400 give low 6.
                    lows[selected] = highs[selected] - steps[selected] * total;
                    firstFields[selected].setText(formatValue(lows[selected], true));
                }
                   break;
                case 1 :
                {
                    // High becomes low plus step times the width.
                    highs[selected] = lows[selected] + steps[selected] * total;
                    secondFields[selected].setText(formatValue(highs[selected], false));
                }
                   break;
                case 2 :
                {
                    // The step becomes the span divided by the width and is rounded up: a span of
                    // 10 over 400 gives 0.025, shown as 0.03.
                    steps[selected] = (highs[selected] - lows[selected]) / total;
                    thirdFields[selected].setText(formatValue(steps [selected], true));
                }
            }
        }
    }

    /**
     * Rounds to hundredths, up for a low value and down otherwise: 0.12345 becomes 13 hundredths
     * as a low and 12 otherwise. A nonzero DrawPanel.flag floors a low value as well.
     */
    private String formatValue(double d, boolean isLow)
    {
        d *= 100;

        if(isLow)
        {
            d = Math.ceil(d);
            if(DrawPanel.flag != 0) d = Math.floor(d);
        }
        else d = Math.floor(d);

        int i = (int)d;

        // Exact mode shows the reduced fraction over 100, so 13 becomes "13/100" and 50 becomes
        // whatever reduce makes of 50/100.
        if(exact)
        {
            Fraction f = new Fraction(i, 100L);
            f.reduce();

            return f.toString();
        }

        // Decimal mode shows the hundredths as a double, such as "0.13".
        return (i / 100.) + "";
    }

    /**
     * Restyles every field and reloads it from the parameter's fraction values, so edits not yet
     * committed are lost; it does nothing if exact mode is already on.
     */
    public void setExactMode()
    {
        if(exact) return;

        exact = true;

        for(int i = 0; i < parameters.length; i++)
        {
            if(parameters[i] == null) continue;

            firstFields[i].setStyle(ValueField.EXACT_STYLE);
            firstFields[i].setText(parameters[i].getLowFraction().toString());
            secondFields[i].setStyle(ValueField.EXACT_STYLE);
            secondFields[i].setText(parameters[i].getHighFraction().toString());
            thirdFields[i].setStyle(ValueField.EXACT_STYLE);
            thirdFields[i].setText(parameters[i].getStepFraction().toString());
            if(DrawPanel.flag == 0) continue;

            break;
        }
    }

    /**
     * The decimal counterpart reloads the raw doubles without the formatting or shortening that
     * buildContents applies.
     */
    public void setDecimalMode()
    {
        if(!exact) return;

        exact = false;

        for(int i = 0; i < parameters.length; i++)
        {
            if(parameters[i] == null) continue;

            firstFields[i].setStyle(ValueField.PLAIN_STYLE);
            firstFields[i].setText("" + parameters[i].getLow());
            secondFields[i].setStyle(ValueField.PLAIN_STYLE);
            secondFields[i].setText("" + parameters[i].getHigh());
            thirdFields[i].setStyle(ValueField.PLAIN_STYLE);
            thirdFields[i].setText("" + parameters[i].getStep());

            if(DrawPanel.flag != 0) break;
        }
    }

    /**
     * Keeps the dialog in the shared field, as the other error paths do.
     */
    private void showError(String error)
    {
        dialog = new MessageDialog(this, decodedStrings[29], error);
        dialog.setVisible(true);
    }

    /**
     * Only a one-character string is changed, by XOR with 19; any other length passes through as
     * is.
     */
    private static char[] decodeChars(String str)
    {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 19;
        }
        return chars;
    }

    /**
     * Each character is XORed with a key picked by its index modulo 5, so the same key sequence
     * repeats every five characters; the array passed in is changed in place.
     */
    private static String decodeString(char[] strChars)
    {
        int n = strChars.length;

        for (int i = 0; i < n; i++) {
            switch (i%5) {
                case 0: strChars[i] ^= 10; break;

                case 1: strChars[i] ^= 18; break;

                case 2: strChars[i] ^= 104; break;

                case 3: strChars[i] ^= 61; break;

                default: strChars[i] ^= 19; break;
            }
        }
        // The result is interned, so equal decoded texts share one String instance.
        return (new String(strChars)).intern();
    }

}
