/*
 * Implements Prompt on standard input and output with one shared Scanner. Numeric and char reads
 * consume only a token and leave the rest of the line unread, so a following read returns that
 * remainder. The two menu methods print a dashed box of options padded to the longest label and
 * numbered from 1, then map the typed number back to a zero-based index into the given array.
 */
package com.solvorio.util.prompt;

import java.util.Scanner;

public class ConsolePrompt implements Prompt{

	/**
	 * Kept as one instance so that input buffered by one read is still there for the next.
	 */
	Scanner s = new Scanner(System.in);

	@Override
	public int readInt(String message) {
		prompt(message);
		return s.nextInt();
	}
	
	public void prompt(String message){
		System.out.print(message);
	}

	@Override
	public Float readFloat(String message) {
		prompt(message);
		return s.nextFloat();
	}

	/**
	 * If you are using 
	 * 	- nextInt(), nextFloat() or nextDouble() first, the input returned will not read the rest of the line on which you pressed 'Enter'.<br>
	 *  - hasNext() and similar methods first.
	 * 
	 */
	@Override
	public String read(String message) {
		prompt(message);
		return s.nextLine();
	}

	@Override
	public <E extends Enum<E>> E readEnum(String message, Object[] values){
        tell(message);
        // The longest option text sets the padding width for every row and for the border.
        int maior=0;
        for(int i=0; i<values.length; i++){
            String s=((Enum)values[i]).toString();
            if(s.length()>maior){maior=s.length();}
        }
        
        String f="";
        // The border length matches a row with a one-digit number: 2 for "| ", 6 for the arrow, 1
        // digit and 2 for " |". A width of 5 gives 16 dashes.
        while(f.length()<maior+11){
            f=f+"-";
        }
        System.out.println(f);

        for(int i=0; i<values.length; i++){
        	
            String option=((Enum)values[i]).toString();
            while(option.length()<maior){
                option=option+" ";
            }
            
            option="| "+option+"  ->  "+(i+1)+" |";
            tell(option);
        }
        
        System.out.println(f);
        // Typing 1 selects values[0]; a number outside 1..length throws
        // ArrayIndexOutOfBoundsException, and non-numeric input makes nextInt throw.
        int v=readInt("Opção: ")-1;
        return (E)values[v];
	}
	
	@Override
	public <T> T readArray(String message, T[] values) {
		tell(message);
        int maior=0;
        for(int i=0; i<values.length; i++){
        	String s = values[i].toString();
            if(s.length()>maior){maior=s.length();}
        }
        
        String f="";
        while(f.length()<maior+11){
            f=f+"-";
        }
        System.out.println(f);

        for(int i=0; i<values.length; i++){
        	String option = values[i].toString();
            while(option.length()<maior){
                option=option+" ";
            }
            
            option="| "+option+"  ->  "+(i+1)+" |";
            tell(option);
        }
        
        System.out.println(f);
        int v=readInt("Opção: ")-1;
        return values[v];
	}

	@Override
	public void tell(Object message) {
		System.out.println(message);
	}

	@Override
	public char readChar(String message) {
		prompt(message);
		// Takes the first character of the next whitespace-delimited token, skipping leading
		// blanks and newlines.
		return s.next().charAt(0);
	}
}
