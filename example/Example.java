/*
 * Reads every answer through the Prompt chosen by the first argument. Each told line is kept in a
 * string, so the same text goes to the prompt and, joined by a newline, into the mail body.
 */
import java.io.File;
import java.util.Arrays;

import com.solvorio.util.FileUtils;
import com.solvorio.util.Numbers;
import com.solvorio.util.mail.Mail;
import com.solvorio.util.mail.Mailer;
import com.solvorio.util.prompt.ConsolePrompt;
import com.solvorio.util.prompt.DialogPrompt;
import com.solvorio.util.prompt.Prompt;

/**
 * Asks for a file name, an address and a number, on the console or, given "dialog", in dialogs,
 * then mails what it told to that address through the SMTP server of mailer.properties.
 */
public class Example {

	public static void main(String[] args) {
		// With no arguments, or any first argument but "dialog", the console is used; args[0] is
		// only read when an argument exists.
		Prompt prompt = args.length > 0 && args[0].equals("dialog") ? new DialogPrompt() : new ConsolePrompt();
		String file = prompt.read("File name: ");
		String extension = "Extension of " + file + ": " + FileUtils.getExtension(new File(file));
		prompt.tell(extension);
		// Before the number: ConsolePrompt.read after readFloat would get the rest of its line.
		String to = prompt.read("Send the answers to: ");
		String rounded = "Rounded: " + Numbers.round2(prompt.readFloat("A number: "));
		prompt.tell(rounded);
		// Arrays.asList wraps the one typed address as the recipient list Mail takes, and the
		// sender is fixed.
		Mailer.send(new Mail("example@localhost", Arrays.asList(to), "Example", extension + "\n" + rounded));
	}
}
