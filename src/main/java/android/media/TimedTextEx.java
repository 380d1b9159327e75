/*
 * Declares caption-command key constants and many nested classes named after caption control codes
 * such as roll-up, carriage return and window define, delete and hide. It also declares getters
 * for a MIME type, a language count and list, and a text list. The outer constructor, each getter
 * and every nested constructor throw a RuntimeException, so no instance can be built and only the
 * int constants are usable.
 */
package android.media;

import java.util.ArrayList;

public class TimedTextEx {

	/**
	 * The first group of keys uses 101, 103 and 107–110, and the second uses 202–204 and 206. Some
	 * numbers in each range have no named key, and no two keys share a value.
	 */
	public static final int KEY_EX_COMMAND_ERASE_DISPLAYED_MEMORY = 101;
	public static final int KEY_EX_COMMAND_END_OF_CAPTION = 103; 
	public static final int KEY_EX_COMMAND_ROLLUP2 = 107; 
	public static final int KEY_EX_COMMAND_ROLLUP3 = 108; 
	public static final int KEY_EX_COMMAND_ROLLUP4 = 109;  
	public static final int KEY_EX_COMMAND_CARRIAGE_RETURN = 110;
	
	public static final int KEY_EX_COMMAND_CLEAR_WINDOWS = 202;
	public static final int KEY_EX_COMMAND_DEFINE_WINDOW = 203;
	public static final int KEY_EX_COMMAND_DELETE_WINDOWS = 204; 
	public static final int KEY_EX_COMMAND_HIDE_WINDOWS = 206;

	public TimedTextEx() {
		throw new RuntimeException("Stub!");
	}

	public String getMimeType() {
		throw new RuntimeException("Stub!");
	}
	
	/**
	 * The count comes back as an int and the languages as an ArrayList, but both methods throw
	 * before returning.
	 */
	public int getLanguageCount() {
		throw new RuntimeException("Stub!");
	}
	
	public ArrayList<String> getLanguage() {
		throw new RuntimeException("Stub!");
	}

    public ArrayList<String> getTextList() {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Each nested class is public static final. Static means it is created as new
	 * TimedTextEx.ResumeCaptionLoading() without an outer instance, and final means it cannot be
	 * subclassed.
	 */
	public static final class ResumeCaptionLoading {
		public ResumeCaptionLoading() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class EraseDisplayMemory {
		public EraseDisplayMemory() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class EndOfCaption {
		public EndOfCaption() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class TapOffset1 {
		public TapOffset1() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class TapOffset2 {
		public TapOffset2() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class TapOffset3 {
		public TapOffset3() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class Rollup2 {
		public Rollup2() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class Rollup3 {
		public Rollup3() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class Rollup4 {
		public Rollup4() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class CarriageReturn {
		/**
		 * This is one of six public int fields among the nested classes. It would default to 0,
		 * but the constructor throws before any object exists.
		 */
		public int	cr;
		public CarriageReturn() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class EraseNondisplayMemory {
		/**
		 * The erase value is unconstrained, so any int can be stored.
		 */
		public int erase;

		public EraseNondisplayMemory() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class Backspace {
		public Backspace() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class ResumeTextDisplay {
		public ResumeTextDisplay() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class PreambleAdressCode {
		public PreambleAdressCode() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class TextAttribute {
		public TextAttribute() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class SetCurrentWindow {
		public SetCurrentWindow() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class ClearWindows {
		public ClearWindows() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class DefineWindow {
		/**
		 * The rowCount field has no range check, so negative values are accepted by the type.
		 */
		public int rowCount;

		public DefineWindow() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class DeleteWindows {
		/**
		 * DeleteWindows and HideWindows both name a field windowMap, but each is a separate field
		 * on its own class.
		 */
		public int windowMap;

		public DeleteWindows() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class DisplayWindows {
		public DisplayWindows() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class HideWindows {
		public int windowMap;

		public HideWindows() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class ToggleWindows {
		public ToggleWindows() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class SetWindowAttribute {
		/**
		 * The fillColor field is a plain int with no packing or range rule enforced.
		 */
		public int fillColor;

		public SetWindowAttribute() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class SetPenAttribute {
		public SetPenAttribute() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class SetPenColor {
		public SetPenColor() {
			throw new RuntimeException("Stub!");
		}
	}

	public static final class SetPenLocation {
		public SetPenLocation() {
			throw new RuntimeException("Stub!");
		}
	}
	
	/**
	 * Delay and DelayCancel carry no fields, and their constructors throw.
	 */
	public static final class Delay {
		public Delay() {
			throw new RuntimeException("Stub!");

		}
	}
	
	public static final class DelayCancel {
		public DelayCancel() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class Reset {
		public Reset() {
			throw new RuntimeException("Stub!");
		}
	}
	
	/**
	 * The last two classes, HorizontalCarriageReturn and FormFeed, have no fields, and their
	 * constructors throw like the others.
	 */
	public static final class HorizontalCarriageReturn {
		public HorizontalCarriageReturn() {
			throw new RuntimeException("Stub!");
		}
	}
	
	public static final class FormFeed {
		public FormFeed() {
			throw new RuntimeException("Stub!");
		}
	}
}
