import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.List;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

// drives ViewGenerator in the host stand-in, as AWT drives the 1.0 event model
class ViewGeneratorTest
{
	private AppletHost m_host;

	@AfterEach
	void close()
	{
		m_host.close();
	}

	private void start(int nPort) throws Exception
	{
		m_host = new AppletHost(new URL("http://127.0.0.1:" + nPort + "/mill/de/"), Map.of("Login", "sa", "GenParam", "", "background", "FFFFFF"));
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String csField) throws ReflectiveOperationException
	{
		Field field = ViewGenerator.class.getDeclaredField(csField);
		field.setAccessible(true);
		return((T) field.get(m_host.m_applet));
	}

	@Test
	void startListsTheTableNames() throws Exception
	{
		start(1);
		assertEquals(67, this.<List>get("m_list1").getItemCount());
	}
}
