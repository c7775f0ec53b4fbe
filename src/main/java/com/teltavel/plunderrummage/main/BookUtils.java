/*
 * Builds written-book stacks from text files under a remote books root, and saves books to local
 * text files in the same page format. getRandomSubmission reads a list of "Title - Author"
 * entries, and randomBook picks one, percent-encodes it into a file URL and parses that file into
 * pages. writeBookToFile writes the same format back out: each line starting with "%n" opens a new
 * page, and "%r" marks a line break inside a page. When no entry can be had, a fixed two-page
 * notice book is returned instead.
 */
package com.teltavel.plunderrummage.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class BookUtils {
	/**
	 * Percent-escapes applied to a book name when building its URL. The '%' character itself is
	 * handled separately, before these.
	 */
	private static HashMap<Character, String> encodedChars = new HashMap<Character, String>();
	/**
	 * Root URL for both the list file and the book files; the plunderrummage.books system property
	 * overrides it.
	 */
	private final static String dropboxRoot = System.getProperty("plunderrummage.books", "https://books.example/Mods/Plunder%20Rummage/Books/");
	static {
		encodedChars.put(' ', "%20");
		encodedChars.put('$', "%24");
		encodedChars.put('&', "%26");
		encodedChars.put('+', "%2B");
		encodedChars.put(',', "%2C");
		encodedChars.put('/', "%2F");
		encodedChars.put(':', "%3A");
		encodedChars.put(';', "%3B");
		encodedChars.put('=', "%3D");
		encodedChars.put('?', "%3F");
		encodedChars.put('@', "%40");
		encodedChars.put('"', "%22");
		encodedChars.put('<', "%3C");
		encodedChars.put('>', "%3E");
		encodedChars.put('#', "%23");
		encodedChars.put('{', "%7B");
		encodedChars.put('}', "%7D");
		encodedChars.put('|', "%7C");
		encodedChars.put('^', "%5E");
		encodedChars.put('~', "%7E");
		encodedChars.put('[', "%5B");
		encodedChars.put(']', "%5D");
		encodedChars.put('`', "%60");
	}


	/**
	 * Ignores a null stack and stores a placeholder title when the title is null.
	 */
	public static void setTitle(ItemStack book, String title){
		if(book != null){
			if(title == null) title = "Unknown Title";
			book.func_77983_a("title", new NBTTagString(title));
		}
	}

	/**
	 * Ignores a null stack and stores a placeholder author when the author is null.
	 */
	public static void setAuthor(ItemStack book, String author){
		if(book != null){
			if(author == null) author = "Unknown Author";
			book.func_77983_a("author", new NBTTagString(author));
		}
	}

	/**
	 * Creates the stack's compound if it has none, then installs a new empty "pages" list and
	 * fetches it back as a list of string tags (type 8). Each page is appended in order, so any
	 * earlier pages are discarded.
	 */
	public static void setPages(ItemStack book, String[] pages){
		if(book.func_77978_p() == null){
			book.func_77982_d(new NBTTagCompound());
		}
		book.func_77978_p().func_74782_a("pages", new NBTTagList());
		NBTTagList pagesTag = book.func_77978_p().func_150295_c("pages", 8);
		for(String page : pages){
			pagesTag.func_74742_a(new NBTTagString(page));
		}
	}

	public static ItemStack randomBook(){
		final String book = getRandomSubmission();
		ItemStack stack = new ItemStack(Items.field_151164_bB);
		if(book == null){
			String[] pages = new String[]{
					"This is Quill. I highly recommend that you have internet access if you intend to search for user-submitted stories!",
					"This feature is only available if you are currently accessing the internet, so if you found this book, be sure to connect to the internet! "+
							"             -Quill"
			};
			setPages(stack, pages);
			setTitle(stack, "A Recommendation");
			setAuthor(stack, "Quill");
			return stack;
		}
		// '%' is escaped first so that the '%' added by later escapes is not escaped again. For
		// example, "A & B" becomes "A%20%26%20B".
		String s = book.replace("%", "%25");
		for(char c : encodedChars.keySet()){
			s = s.replace(c+"", encodedChars.get(c));
		}
		String link = dropboxRoot+s+".txt";
		// The text before " - " is the title and the text after it is the author, so "Sea Log -
		// Anon" gives title "Sea Log" and author "Anon".
		setAuthor(stack, book.split(" - ")[1]);
		setTitle(stack, book.split(" - ")[0]);

		List<String> pages = new ArrayList<String>();
		try {
			URL bookFile = new URL(link);
			BufferedReader reader = new BufferedReader(new InputStreamReader(bookFile.openStream()));
			String currentLine = "";
			String str;
			// Tracing the parser: the lines "%nHello", "world" and "%nPage two%rend" give the
			// pages "Helloworld" and "Page two\nend". Empty lines are skipped, and continuation
			// lines are joined with no separator.
			while ((str = reader.readLine()) != null) {
				if(str.isEmpty())continue;
				if(str.startsWith("%n")){
					if(!currentLine.equals(""))
						pages.add(currentLine);
					currentLine = str.replace("%n", "").replace("%r", "\n");
				}else{
					currentLine = currentLine+str.replace("%n", "").replace("%r", "\n");
				}
			}
			// The last page is added after the loop. If reading fails, the pages already collected
			// are still set on the book, but the page in progress is dropped.
			pages.add(currentLine);
			reader.close();
		}catch (Exception e){
			e.printStackTrace();
		}
		String[] newPages = new String[pages.size()];
		for(int i = 0; i < pages.size(); i++){
			newPages[i] = pages.get(i);
		}
		setPages(stack, newPages);
		return stack;
	}

	/**
	 * Writes the book to "<root>/Books/<title> - <author>.txt", replacing any existing content.
	 * Each page becomes one line prefixed with "%n", and each newline inside a page is written as
	 * "%r", which is what randomBook parses.
	 */
	public static void writeBookToFile(ItemStack stack){
		NBTTagCompound nbt = stack.func_77978_p();
		if(nbt == null) {
			nbt = new NBTTagCompound();
			stack.func_77982_d(nbt);
		}
		String title = nbt.func_74779_i("title");
		String author = nbt.func_74779_i("author");
		NBTTagList pages = nbt.func_150295_c("pages", 8);
		File booksFolder = new File(PlunderRummage.proxy.getRootDir()+"/Books");
		if(!booksFolder.exists()){booksFolder.mkdir();}
		File out = new File(PlunderRummage.proxy.getRootDir()+"/Books/"+title+" - "+author+".txt");
		try {
			String booksPath = booksFolder.getCanonicalPath() + File.separator;
			// Nothing is written when the canonical output path falls outside the Books folder,
			// for example when the title contains "../".
			if(!out.getCanonicalPath().startsWith(booksPath)){
				return;
			}
			if(!out.exists()){out.createNewFile();}
			PrintStream pw = new PrintStream(new FileOutputStream(out, false));
			for(int i = 0; i < pages.func_74745_c(); i++){
				String page = pages.func_150307_f(i);
				char[] chars = page.toCharArray();
				String line = "%n";
				for(char c : chars) {
					if (c == '\n') {
						line += "%r";
					} else {
						line += c;
					}
				}
				pw.println(line);
			}
			pw.close();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns one random line of the remote list. It returns null when the list cannot be read or
	 * has no lines; blank lines count as entries.
	 */
	public static String getRandomSubmission(){
		List<String> books = new ArrayList<String>();
		try {
			URL booksFile = new URL(dropboxRoot+"WrittenBooksList.txt");
			BufferedReader reader = new BufferedReader(new InputStreamReader(booksFile.openStream()));
			String s;
			while ((s = reader.readLine()) != null) {
				books.add(s);
			}
			reader.close();
		}catch (Exception ex){
			System.err.println("Could not load books");
			return null;
		}
		if(books.isEmpty()) return null;
		return books.get(new Random().nextInt(books.size()));
	}



}
