/*
 * Sends plain-text mail through JavaMail, configured from a mailer.properties classpath resource
 * loaded once at class initialization. mailStackTrace renders a throwable's stack trace and mails
 * it to the configured recipient, sender and subject. send(Mail) builds the message from the
 * Mail's own fields instead. Both paths build a MimeMessage on a fresh authenticated session and
 * pass it to a private send that delivers on another thread, so callers return before delivery and
 * failures are only printed.
 */
package com.solvorio.util.mail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class Mailer {

	/**
	 * Shared by every session and by the stack-trace path's from, to and subject values.
	 */
	private static Properties mailProperties;
	
	static{
		mailProperties = new Properties();
		try (InputStream in = Mailer.class.getClassLoader().getResourceAsStream("mailer.properties")) {
			mailProperties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the stack-trace to the configured recipient. <br>
	 * Stack trace goes by email as plain-text
	 * 
	 * @param Throwable t
	 */
	public static void mailStackTrace(final Throwable t){
		// Runs on its own thread so the caller returns at once; delivery then starts yet another
		// thread.
		new Thread(){
			@Override
			public void run() {
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				PrintStream ps = new PrintStream(os);
				t.printStackTrace(ps);
				sendMail(os.toString());
			}
		}.start();
	}

	private static Session getMailSession() {
        // A session of its own: the JVM-wide default session refuses a caller whose authenticator
        // differs from the first one's, so any other JavaMail user in the JVM would break it.
        return Session.getInstance(mailProperties,
        		new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication("mailer@mail.example", "PASSWORD_PLACEHOLDER");
			}
		});
	}

	/**
	 * Used only by the stack-trace path; any failure before the hand-off to delivery is printed,
	 * not thrown.
	 */
	private static void sendMail(String message, InternetAddress[] recipients) {
		try {
			Session mailSession = getMailSession();
			Message msg = new MimeMessage(mailSession);
			msg.setFrom(new InternetAddress(mailProperties.getProperty("from")));
			msg.setRecipients(Message.RecipientType.TO, recipients);
			msg.setSubject(mailProperties.getProperty("subject"));
			msg.setContent(message, "text/plain");
			send(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps the single 'to' property as the recipient list; a malformed address is printed and
	 * nothing is sent.
	 */
	private static void sendMail(String message) {
		try {
			sendMail(message, new InternetAddress[] { new InternetAddress(mailProperties.getProperty("to")) });
		} catch (AddressException e) {
			e.printStackTrace();
		}
	}

	private static InternetAddress[] getAddresses(Mail mail) {
		// Filled in iteration order; a malformed address is printed and left out.
		InternetAddress[] recipients = new InternetAddress[mail.getRecipients().size()];
		int i = 0;
		for (String destinatary : mail.getRecipients()) {
			try {
				recipients[i] = new InternetAddress(destinatary);
				i++;
			} catch (AddressException e) {
				e.printStackTrace();
			}
		}// for
		// Drops the unfilled slots left by skipped addresses, e.g. three recipients with one bad
		// address give a two-element array.
		return Arrays.copyOf(recipients, i);
	}

	public static void send(Mail mail) {
		try {
			Session mailSession = getMailSession();
			Message msg = new MimeMessage(mailSession);
			msg.setFrom(new InternetAddress(mail.getFrom()));
			msg.setRecipients(Message.RecipientType.TO, getAddresses(mail));
			msg.setSubject(mail.getSubject());
			msg.setContent(mail.getMessage(), "text/plain");
			send(msg);
			// Printed once the delivery thread has started, so this means handed off, not
			// delivered.
			System.out.println("Successfully sent email -> " + mail);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to sent email -> " + mail);
		}
	}

	/**
	 * Transport.send takes server settings and login from the message's session; a
	 * MessagingException is only printed.
	 */
	private static void send(final Message msg) {
		new Thread(){
			@Override
			public void run() {
				try {
					Transport.send(msg);
				} catch (MessagingException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	
}
