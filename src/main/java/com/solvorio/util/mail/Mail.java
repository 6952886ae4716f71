/*
 * Holds the four parts given to the constructor and offers getters but no setters. The recipients
 * list is stored as passed in, so later changes to that list show through getRecipients.
 */
package com.solvorio.util.mail;

import java.util.List;

/**
 * A plain-text mail for Mailer.send: sender, recipients, subject and body.
 */
public class Mail {

	private String from;
	private List<String> recipients;
	private String subject;
	private String message;

	public Mail(String from, List<String> recipients, String subject, String message) {
		this.from = from;
		this.recipients = recipients;
		this.subject = subject;
		this.message = message;
	}

	public String getFrom() {
		return from;
	}

	public List<String> getRecipients() {
		return recipients;
	}

	public String getSubject() {
		return subject;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		// Leaves out the body, giving e.g. "from me@localhost to [a@localhost], subject: Hi".
		return "from " + from + " to " + recipients + ", subject: " + subject;
	}
}
