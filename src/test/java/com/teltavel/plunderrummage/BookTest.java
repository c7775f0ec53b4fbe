/*
 * Checks that BookUtils turns served text files into written-book stacks and saves such stacks in
 * the same text format. The server reads files from the served-books folder, which is emptied
 * before each test. It listens on the loopback address, and serve points the
 * "plunderrummage.books" property at it before any test runs. Tests write a list of "title -
 * author" lines plus one text file per book, then check what randomBook returns. Saving goes
 * through writeBookToFile into Plunder Rummage/Books, and each test deletes what it saved.
 */
package com.teltavel.plunderrummage;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import com.teltavel.plunderrummage.main.BookUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Books from a server on 127.0.0.1 serving a folder the test fills; set before BookUtils first loads. */
class BookTest {
	/**
	 * SERVED is the server's document root; BOOKS is the folder writeBookToFile saves into. Both
	 * paths are relative to the working directory.
	 */
	static final File SERVED = new File("served-books"), BOOKS = new File("Plunder Rummage/Books");
	static HttpServer server;
	/**
	 * Holds the property's earlier value, or null if it was unset, so stop can put it back or
	 * clear it.
	 */
	static String before;

	@BeforeAll
	static void serve() throws Exception {
		TestHost.start();
		// Port 0 makes the system choose a free port, which is read back when the property is set.
		// Backlog 0 selects the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", ex -> {
			// The request path is resolved under SERVED, so "/WrittenBooksList.txt" reads
			// served-books/WrittenBooksList.txt.
			File file = new File(SERVED, ex.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
			// A missing file gets 404 with length -1, meaning no body follows; a found file gets
			// 200 with its exact length.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try {
				Thread.sleep(50); // the body comes after the headers, as on a slow network
			} catch (InterruptedException e) {
			}
			// Nothing is written after a 404, matching the -1 length sent with it.
			if (body != null) ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// setProperty returns the previous value, which stop uses to restore it.
		before = System.setProperty("plunderrummage.books", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop(0);
		if (before == null) System.clearProperty("plunderrummage.books");
		else System.setProperty("plunderrummage.books", before);
		FileUtils.deleteDirectory(SERVED);
	}

	@BeforeEach
	void empty() throws Exception {
		// A test that writes no list therefore gets a 404 for it.
		FileUtils.deleteDirectory(SERVED);
		SERVED.mkdirs();
	}

	static void put(String name, String text) throws Exception {
		FileUtils.write(new File(SERVED, name), text, StandardCharsets.UTF_8);
	}

	static String[] pages(ItemStack book) {
		// Reads each entry of the tag's "pages" list as a string, in page order.
		NBTTagList list = book.func_77978_p().func_150295_c("pages", 8);
		String[] ret = new String[list.func_74745_c()];
		for (int i = 0; i < ret.length; i++) ret[i] = list.func_150307_f(i);
		return ret;
	}

	static void assertBook(ItemStack book, String title, String author, String... pages) {
		// The same item the save test builds its book from.
		assertSame(Items.field_151164_bB, book.func_77973_b());
		NBTTagCompound tag = book.func_77978_p();
		assertEquals(title, tag.func_74779_i("title"));
		assertEquals(author, tag.func_74779_i("author"));
		assertArrayEquals(pages, pages(book));
	}

	@Test
	void randomBookReadsAListedBookFromTheServer() throws Exception {
		// The list line splits at " - " into the title "Rum & Salt? Yes" and the author "Old Bo".
		put("WrittenBooksList.txt", "Rum & Salt? Yes - Old Bo\n");
		// "%n" starts a page, "%r" becomes a line break, and plain newlines inside a page are
		// dropped. So "%nAhoy%rmates" gives "Ahoy\nmates", and "%nThe \nend.\n" gives "The end.".
		put("Rum & Salt? Yes - Old Bo.txt", "%nAhoy%rmates\n\n%nThe \nend.\n");
		assertBook(BookUtils.randomBook(), "Rum & Salt? Yes", "Old Bo", "Ahoy\nmates", "The end.");
	}

	@Test
	void aSavedBookComesBackThroughRandomBook() throws Exception {
		ItemStack book = new ItemStack(Items.field_151164_bB);
		BookUtils.setPages(book, new String[] { "Log of the\nGull", "Land ho" });
		BookUtils.setTitle(book, "Gull & Co?");
		BookUtils.setAuthor(book, "Cap Ned");
		File saved = new File(BOOKS, "Gull & Co? - Cap Ned.txt");
		try {
			BookUtils.writeBookToFile(book);
			// The saved text reverses that format: each page is prefixed with "%n", its line
			// breaks are written as "%r", and it ends with a newline.
			assertEquals("%nLog of the%rGull\n%nLand ho\n", FileUtils.readFileToString(saved, StandardCharsets.UTF_8));
			// Serving the saved file lets randomBook read it back, closing the round trip.
			FileUtils.copyFile(saved, new File(SERVED, saved.getName()));
		} finally {
			// These deletes are in finally so a failed assertion leaves no saved file.
			// BOOKS.delete removes the folder only if it is empty.
			saved.delete();
			BOOKS.delete();
		}
		put("WrittenBooksList.txt", "Gull & Co? - Cap Ned\n");
		assertBook(BookUtils.randomBook(), "Gull & Co?", "Cap Ned", "Log of the\nGull", "Land ho");
	}

	@Test
	void noListOrAnEmptyListGivesTheQuillBook() throws Exception {
		// The first pass runs with no list file (404); the second runs with an empty list. Both
		// must give the same fallback book.
		for (int i = 0; i < 2; i++) {
			ItemStack book = BookUtils.randomBook();
			assertEquals("A Recommendation - Quill", book.func_77978_p().func_74779_i("title") + " - " + book.func_77978_p().func_74779_i("author"));
			assertEquals(2, pages(book).length);
			assertTrue(pages(book)[0].startsWith("This is Quill."));
			// Makes the list exist but empty for the second pass.
			put("WrittenBooksList.txt", "");
		}
	}

	@Test
	void aTitleLeavingBooksWritesNothing() {
		ItemStack book = new ItemStack(Items.field_151164_bB);
		BookUtils.setPages(book, new String[] { "x" });
		// With "../" in the title, the file name would resolve one level up, outside Books.
		BookUtils.setTitle(book, "../Out");
		BookUtils.setAuthor(book, "Me");
		try {
			BookUtils.writeBookToFile(book);
			// The checked path is where "../Out - Me.txt" under Books would land.
			assertFalse(new File("Plunder Rummage/Out - Me.txt").exists());
		} finally {
			new File("Plunder Rummage/Out - Me.txt").delete();
			BOOKS.delete();
		}
	}
}
