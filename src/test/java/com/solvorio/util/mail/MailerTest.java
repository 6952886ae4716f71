/*
 * Sends mail through Mailer to an in-process GreenMail SMTP server, which the rule starts before
 * each test and stops after it, then inspects what arrived. The tests require that every valid
 * recipient gets a copy with sender, subject and body intact. A malformed address is dropped while
 * the other recipients still get theirs. mailStackTrace sends the trace to admin@localhost.
 */
package com.solvorio.util.mail;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Rule;
import org.junit.Test;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

public class MailerTest {

	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

	@Test
	public void sendReachesEveryRecipient() throws Exception {
		Mailer.send(new Mail("me@localhost", Arrays.asList("a@localhost", "b@localhost"), "Hi", "Body text"));
		// One SMTP transaction, delivered to both mailboxes before GreenMail counts it.
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail keeps one received message per mailbox it delivered to, so two recipients give
		// two messages.
		assertEquals(2, received.length);
		for (MimeMessage m : received) {
			assertEquals("me@localhost", m.getFrom()[0].toString());
			assertEquals("Hi", m.getSubject());
			assertEquals("Body text", GreenMailUtil.getBody(m));
		}
		// Both addresses appear, in the order given, in one message's recipient list, so this was
		// one mail sent to both and not one mail per recipient.
		assertEquals("a@localhost", received[0].getAllRecipients()[0].toString());
		assertEquals("b@localhost", received[0].getAllRecipients()[1].toString());
	}

	@Test
	public void sendLeavesOutMalformedRecipient() throws Exception {
		Mailer.send(new Mail("me@localhost", Arrays.asList("a@localhost", "bad address@"), "Hi", "x"));
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage[] received = greenMail.getReceivedMessages();
		// Only the valid address gets a copy. Send must not throw on the bad one, or the test
		// would fail.
		assertEquals(1, received.length);
		assertEquals("a@localhost", received[0].getAllRecipients()[0].toString());
	}

	@Test
	public void mailStackTraceMailsTheTrace() throws Exception {
		Mailer.mailStackTrace(new IllegalStateException("broken here"));
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		MimeMessage m = greenMail.getReceivedMessages()[0];
		assertEquals("admin@localhost", m.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("Stack trace", m.getSubject());
		String body = GreenMailUtil.getBody(m);
		assertTrue(body, body.contains("java.lang.IllegalStateException: broken here"));
		// The body must hold this test method's frame, so the full stack is mailed and not just
		// the message.
		assertTrue(body, body.contains("at com.solvorio.util.mail.MailerTest.mailStackTraceMailsTheTrace"));
	}
}
